// Stand-in for R8-renamed internals of appcompat (DropDownListView) (not served under this name): only the shape its callers use.
package unnamed;

/** A drop-down list's pending hover update. */
public class DropDownList {
    public Runnable pendingHoverRunnable;

    public boolean onTouchEvent(android.view.MotionEvent event) {
        throw new UnsupportedOperationException("appcompat (DropDownListView) internal");
    }

    public void postOnAnimation(Runnable action) {
        throw new UnsupportedOperationException("appcompat (DropDownListView) internal");
    }

    public void drawableStateChanged() {
        throw new UnsupportedOperationException("appcompat (DropDownListView) internal");
    }
}
