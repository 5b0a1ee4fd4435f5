// Stand-in for R8-renamed internals of a RecyclerView drag-scroll helper (library not identified) (not served under this name): only the shape its callers use.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolls recyclerView while a drag (activeDrag) is near its edge. */
public class DragScrollHelper {
    public RecyclerView recyclerView;
    public Object activeDrag;
    public DragTouchState touchState;

    public int computeScrollDelta(RecyclerView recyclerView) {
        throw new UnsupportedOperationException("a RecyclerView drag-scroll helper (library not identified) internal");
    }
}
