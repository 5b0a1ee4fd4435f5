// Stand-in for R8-renamed internals of androidx.glance (protobuf-lite messages; not served under this name): only the shape its callers use.
package unnamed;

/** A log entry: class name, index and string value. */
public class ObjectLogBuilder {
    public static MessageBuilder newBuilder() {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void setClassName(String className) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void setIndex(int index) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void setValue(String value) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
