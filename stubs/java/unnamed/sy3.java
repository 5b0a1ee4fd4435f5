// Stand-in for R8-renamed internals of compose ui (unit packing) that merged program code reads (not served under this name).
package unnamed;

/** The companion that packing reads (p). */
public final class sy3 {
    public static final sy3 p = new sy3();

    private sy3() {
    }
}
