// Stand-in for R8-renamed internals of androidx.customview (ViewDragHelper) (not served under this name): only the shape its callers use.
package unnamed;

/** A view drag helper's settle step and drag state. */
public class DragHelper {
    public boolean isSettling() {
        throw new UnsupportedOperationException("androidx.customview (ViewDragHelper) internal");
    }

    public void setDragState(int state) {
        throw new UnsupportedOperationException("androidx.customview (ViewDragHelper) internal");
    }
}
