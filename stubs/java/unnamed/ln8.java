// Stand-in for R8-renamed internals of appcompat (ViewUtils: the reflective computeFitSystemWindows lookup) that merged program code reads (not served under this name).
package unnamed;

public final class ln8 {
    /** Set once the lookup has been tried. */
    public static boolean a;
    /** View.computeFitSystemWindows(Rect, Rect), or null when not found. */
    public static java.lang.reflect.Method b;

    private ln8() {
    }
}
