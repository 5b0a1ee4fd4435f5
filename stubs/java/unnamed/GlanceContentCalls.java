// Stand-in for R8-renamed internals of glance (its size modifiers and a layout composable, moved by R8) (not served under this name): only the shape its callers use.
package unnamed;

public final class GlanceContentCalls {
    private GlanceContentCalls() {}

    /** The modifier filling the parent's width and height. */
    public static a33 fill(Object modifier) {
        throw new UnsupportedOperationException("glance internal");
    }

    /** The modifier filling the parent's width. */
    public static a33 fillWidth(Object modifier) {
        throw new UnsupportedOperationException("glance internal");
    }

    /** The modifier with a fixed height in dp. */
    public static a33 height(Object modifier, float height) {
        throw new UnsupportedOperationException("glance internal");
    }

    /** Lays out content in modifier's bounds. */
    public static void show(Object modifier, int alignment, Object content, Object composer, int changed, int defaults) {
        throw new UnsupportedOperationException("glance internal");
    }
}
