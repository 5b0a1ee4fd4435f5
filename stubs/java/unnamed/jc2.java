// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** Reports a caught exception (n). */
public final class jc2 {
    private jc2() {
    }

    public static void n(final Throwable throwable) {
        throwable.printStackTrace();
    }
}
