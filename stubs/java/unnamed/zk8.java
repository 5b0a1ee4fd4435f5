// Stand-in for R8-renamed internals of androidx.core (ViewCompat) that merged program code reads (not served under this name).
package unnamed;

public final class zk8 {
    public static java.util.WeakHashMap a = new java.util.WeakHashMap();

    private zk8() {
    }

    /** Lets the view apply the insets itself; the insets handed in are what is passed on. */
    public static fu8 j(android.view.View view, fu8 insets) {
        return insets;
    }
}
