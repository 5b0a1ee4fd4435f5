// Stand-in for R8-renamed internals of protobuf-lite (not served under this name): only the shape its callers use.
package unnamed;

import java.util.Map;

/** A message with extensions: its extension set's fields. */
public class ExtendableMessage {
    public Extensions extensions;

    public static class Extensions {
        public Map<Object, Object> fields;
    }
}
