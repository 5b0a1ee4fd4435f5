// Stand-in for R8-renamed internals of a RecyclerView drag-scroll helper (library not identified) (not served under this name): only the shape its callers use.
package unnamed;

import android.view.MotionEvent;

/** The last touch of a drag. */
public class DragTouchState {
    public MotionEvent lastEvent;
}
