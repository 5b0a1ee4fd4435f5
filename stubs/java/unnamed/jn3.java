// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** Static helpers. */
public final class jn3 {
    private jn3() {
    }

    public static Object r(cr2 source, Object fallback) {
        throw new UnsupportedOperationException("not served here");
    }
}
