// Stand-in for R8-renamed internals of recyclerview (ItemTouchHelper) (not served under this name): only the shape its callers use.
package unnamed;

import android.graphics.Rect;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** An item touch helper's drag state, read by its edge-scroll step. */
public class ItemDragHelper {
    public ItemTouchHelper.Callback callback;
    public RecyclerView.ViewHolder selected;
    public long dragScrollStartTime;
    public RecyclerView recyclerView;
    public Rect tmpRect;
    public float selectStartX;
    public float selectStartY;
    public float dX;
    public float dY;
    public Runnable scrollRunnable;

    public void moveIfNecessary(RecyclerView.ViewHolder viewHolder) {
        throw new UnsupportedOperationException("recyclerview (ItemTouchHelper) internal");
    }
}
