// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** Static helpers. */
public final class qi6 {
    private qi6() {
    }

    public static Object F(vn5 pair) {
        throw new UnsupportedOperationException("not served here");
    }

    public static boolean m(Object record, dy7 filter) {
        throw new UnsupportedOperationException("not served here");
    }

    public static boolean m(Object record, cl3 range) {
        throw new UnsupportedOperationException("not served here");
    }
}
