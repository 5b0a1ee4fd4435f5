// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** Holds a (the default jn3.r reads). */
public final class us5 {
    public static Object a;

    private us5() {
    }
}
