package unnamed;

// Stand-in for R8-renamed internals of androidx.glance appwidget (its protobuf-lite layout messages; not served under
// this name): only the shape its callers use.
public class ChartBuilder {
    public Object defaultInstance;
    public Object instance;

    public static void mergeFrom(Object target, Object source) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public void copyOnWrite() {
        throw new UnsupportedOperationException("androidx.glance internal");
    }

    public Object build() {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
