// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** Reports a caught exception (n). */
public final class jc2 {
    private jc2() {
    }

    public static void n(final Throwable throwable) {
        throwable.printStackTrace();
    }

    /** Fails when the position lies outside 0..limit. */
    public static void b(final int position, final int limit) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
    }
}
