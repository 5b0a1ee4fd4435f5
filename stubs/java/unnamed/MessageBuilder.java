// Stand-in for R8-renamed internals of androidx.glance (protobuf-lite messages; not served under this name): only the shape its callers use.
package unnamed;

/** A message builder: instance is the message being built. */
public class MessageBuilder {
    public Object instance;

    public void copyOnWrite() {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public Object build() {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
