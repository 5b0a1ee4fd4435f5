/*
 * Lets an ItemTouchHelper reorder the bar list by long-press drag. Each step is reported to an
 * ItemTouchHelperAdapter as a pair of adapter positions. Swiping is turned off and only vertical
 * drag is allowed.
 */
package io.sydarix.strong.main.settings.bars;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ReorderBarItemsCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapter itemTouchHelperAdapter;

    public ReorderBarItemsCallback(ItemTouchHelperAdapter itemTouchHelperAdapter) {
        this.itemTouchHelperAdapter = itemTouchHelperAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Disable swiping by default.
        return false;
    }

    /**
     * Drag flags are up and down and swipe flags are 0, so rows can only be dragged vertically.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only support up/down movements
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * Called each time the dragged row passes another row. Returning true accepts the move, so
     * dragging from row 0 to row 2 gives moves (0,1) then (1,2).
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        itemTouchHelperAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Forwards swipes to onItemDismiss; with swiping disabled above, ItemTouchHelper does not
     * trigger it.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder source, int direction) {
        itemTouchHelperAdapter.onItemDismiss(source.getAdapterPosition());
    }

    public interface ItemTouchHelperAdapter {
        boolean onItemMove(int fromPosition, int toPosition);
        void onItemDismiss(int position);
    }
}
