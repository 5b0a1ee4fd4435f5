// Stand-in for R8-renamed internals of CoordinatorLayout (F its last insets, G whether it draws the status-bar
// background) (not served under this name): only the shape its callers use.
package unnamed;

public class CoordinatorInsetsLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public fu8 F;
    public boolean G;

    public CoordinatorInsetsLayout(android.content.Context context) {
        super(context);
    }
}
