// Stand-in for R8-renamed internals of appcompat (ViewUtils' API 29 computeFitSystemWindows) that merged program code reads (not served under this name).
package unnamed;

public final class yl {
    private yl() {
    }

    public static void d(android.graphics.Rect inoutInsets, android.graphics.Rect outLocalInsets, android.view.View view) {
        // The system-window insets the view does not consume are left in inoutInsets.
        android.view.WindowInsets insets = new android.view.WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(inoutInsets)).build();
        android.graphics.Insets left = view.computeSystemWindowInsets(insets, outLocalInsets).getSystemWindowInsets();
        inoutInsets.set(left.left, left.top, left.right, left.bottom);
    }
}
