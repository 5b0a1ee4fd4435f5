// Stand-in for R8-renamed internals of glance (its layout composables and modifier functions, moved by R8) (not served under this name): only the shape its callers use.
package unnamed;

public final class GlanceLayoutCalls {
    private GlanceLayoutCalls() {}

    /** A modifier built on the given one. */
    public static a33 e(Object modifier) {
        throw new UnsupportedOperationException("glance internal");
    }

    /** Lays out content (a row) in modifier's bounds. */
    public static void renderContent(Object modifier, int alignment, Object content, Object composer, int changed, int defaults) {
        throw new UnsupportedOperationException("glance internal");
    }

    /** Action parameters from pairs. */
    public static j45 E(f6[] pairs) {
        throw new UnsupportedOperationException("glance internal");
    }

    /** Lays out content (a box) in modifier's bounds. */
    public static void a(Object modifier, Object alignment, Object content, Object composer, int changed, int defaults) {
        throw new UnsupportedOperationException("glance internal");
    }
}
