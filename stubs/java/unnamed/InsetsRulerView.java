// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The root view whose insets listener the rulers read. */
public class InsetsRulerView {
    public final InsetsSource insetsListener = new InsetsSource();

    public InsetsSource getInsetsListener() {
        return insetsListener;
    }

    /** The insets a window reports: how many were reported (y), the insets per kind (x), and the display-cutout rectangles (z) with their rulers (A). */
    public static class InsetsSource {
        public final androidx.compose.runtime.MutableIntState y = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        public final java.util.Map<Object, Object> x = new java.util.HashMap<>();
        public final ItemVector z = new ItemVector();
        public final java.util.List<Object> A = new java.util.ArrayList<>();
    }
}
