// Stand-in for R8-renamed internals of a library (the merged code does not show which) (not served under this name): only the shape its callers use.
package unnamed;

/** The key yg2's gate waits with. */
public final class qg2 {
    public static Object a;

    private qg2() {
    }
}
