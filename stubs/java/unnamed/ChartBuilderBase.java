package unnamed;

// Stand-in for R8-renamed internals of androidx.glance appwidget (its protobuf-lite layout messages; not served under
// this name): only the shape its callers use.
public class ChartBuilderBase {
    public Object dynamicMethod(int method) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public int getVersion() {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void setVersion(int version) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void clearEntries() {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void addEntry(LayoutEntryMessage entry) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
