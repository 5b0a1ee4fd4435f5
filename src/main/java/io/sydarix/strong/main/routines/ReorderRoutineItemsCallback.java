/*
 * Lets the user reorder routine rows in a RecyclerView by long-press dragging through
 * ItemTouchHelper. Only rows whose item view is tagged "Editable" can be picked up or dropped
 * onto. Each intermediate step goes to the adapter's onItemMove. The start and end positions of
 * the whole gesture are kept in dragFrom and dragTo and reported once through onDrop when the view
 * is cleared.
 */
package io.sydarix.strong.main.routines;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ReorderRoutineItemsCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapter itemTouchHelperAdapter;
    /**
     * -1 means no drag is under way; both fields return to -1 after every gesture.
     */
    private int dragFrom;
    private int dragTo;

    public ReorderRoutineItemsCallback(ItemTouchHelperAdapter adapter) {
        this.itemTouchHelperAdapter = adapter;
        dragFrom = dragTo = -1;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grants only vertical drag and swipe flags of 0, so no swipe direction is offered even
        // though isItemViewSwipeEnabled returns true.
        return isEditable(viewHolder) ?
                makeMovementFlags(ItemTouchHelper.UP|ItemTouchHelper.DOWN, 0) :
                0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // Only the first step of a gesture sets the start: dragging 2→3→4 calls onItemMove twice
        // and leaves dragFrom 2 and dragTo 4.
        if (dragFrom == -1) {
            dragFrom =  fromPosition;
        }
        dragTo = toPosition;

        itemTouchHelperAdapter.onItemMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return isEditable(target);
    }

    private boolean isEditable(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.itemView.getTag() != null && viewHolder.itemView.getTag().equals("Editable");
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        itemTouchHelperAdapter.onItemDismiss(position);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A drag that ends where it began, or a gesture with no move step, leaves the pair equal
        // or at -1 and produces no onDrop.
        if (dragFrom != -1 && dragTo != -1 && dragFrom != dragTo) {
            itemTouchHelperAdapter.onDrop(dragFrom, dragTo);
        }
        dragTo = dragFrom = -1;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


    public interface ItemTouchHelperAdapter {
        /**
         * Called when a user is performing a move gesture on an item view.
         * Called multiple times as the user drags the item to new positions.
         *
         * @return True if the item moved successfully, false otherwise.
         */
        boolean onItemMove(int fromPosition, int toPosition);

        /**
         * Called when an item is swiped away.
         */
        void onItemDismiss(int position);

        /**
         * Called with from and to positions when user input is confirmed.
         */
        void onDrop(int fromPosition, int toPosition);
    }

}
