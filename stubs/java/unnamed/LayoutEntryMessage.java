package unnamed;

// Stand-in for R8-renamed internals of androidx.glance appwidget (its protobuf-lite layout messages; not served under
// this name): only the shape its callers use.
public class LayoutEntryMessage {
    public static ChartBuilder newBuilder() {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void setKey(ChartKey key) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void setValue(int value) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
