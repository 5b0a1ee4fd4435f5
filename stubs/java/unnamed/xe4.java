// Stand-in for R8-renamed internals of androidx.work (not served under this name): only the shape its callers use.
package unnamed;

/** The worker's success result. */
public final class xe4 {
    private xe4() {
    }

    public static Object a() {
        throw new UnsupportedOperationException("androidx.work internal");
    }
}
