// Stand-in for R8-renamed internals of media3 (not served under this name): only the shape its callers use.
package unnamed;

import java.util.List;

/** Something whose state holds a list of items (ThrowingHelper's default kind copies them). */
public class ItemStateSource {
    public State getState() {
        throw new UnsupportedOperationException("media3 internal");
    }

    public static class State {
        public List items;
    }
}
