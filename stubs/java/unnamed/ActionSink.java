// Stand-in for R8-renamed internals of androidx.glance (protobuf-lite messages; not served under this name): only the shape its callers use.
package unnamed;

/** The log message: entries are added to it. */
public class ActionSink {
    public void addObjectEntry(ObjectLogBuilder entry) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void addBundleEntry(BundleLogBuilder entry) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
