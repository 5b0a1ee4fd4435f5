/*
 * Turns ItemTouchHelper's long-press drag events into calls on the WidgetAdapter passed in, which
 * decides which rows move and applies each step. Every accepted move is forwarded at once so rows
 * shift while dragging, and the first source position and latest target of the gesture are
 * remembered. When the row is released, clearView stops the lift animation and sends one onDrop
 * with those two positions if they differ, then resets both. Swiping is disabled.
 */
package io.sydarix.strong.main.profile.widgets;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class WidgetTouchHelperCallback extends ItemTouchHelper.Callback {

    interface Callback {
        int getMovementFlags(int adapterPosition);
        boolean shouldMove(int fromAdapterPosition, int toAdapterPosition);
        void onDrop(int fromAdapterPosition, int toAdapterPosition);
        void onMove(int fromAdapterPosition, int toAdapterPosition);
        void onStartDrag(@NonNull RecyclerView.ViewHolder holder);
        void onStopDrag(@NonNull RecyclerView.ViewHolder holder);
    }

    private Callback callback;
    private RecyclerView.Adapter adapter;
    /**
     * dragFrom is set only by the first accepted move of a gesture and dragTo by every accepted
     * move; e.g. moves 2→3 then 3→4 give 2 and 4, while 2→3 then 3→2 end equal and send no drop.
     */
    private int dragFrom;
    private int dragTo;

    public WidgetTouchHelperCallback(WidgetAdapter adapter) {
        super();
        this.callback = adapter;
        this.adapter = adapter;
        dragFrom = RecyclerView.NO_POSITION;
        dragTo = RecyclerView.NO_POSITION;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A holder with no adapter position passes NO_POSITION, which gets no movement flags.
        return callback.getMovementFlags(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        final int fromAdapterPosition = source.getAdapterPosition();
        final int toAdapterPosition = target.getAdapterPosition();

        if (callback.shouldMove(fromAdapterPosition, toAdapterPosition)) {

            if (dragFrom == RecyclerView.NO_POSITION) {
                dragFrom = fromAdapterPosition;
            }

            dragTo = toAdapterPosition;
            callback.onMove(fromAdapterPosition, toAdapterPosition);
            // Returning true tells ItemTouchHelper the move was applied; a refused move returns
            // false and the rows stay put.
            return true;
        }

        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // can be ignored, swiping NOT enabled
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag is forwarded; the end is handled in clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            callback.onStartDrag(viewHolder);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        callback.onStopDrag(viewHolder);
        // A gesture with no accepted move, or one that ends where it began, stores nothing.
        if (dragFrom != RecyclerView.NO_POSITION
                && dragTo != RecyclerView.NO_POSITION
                && dragFrom != dragTo){
            callback.onDrop(dragFrom, dragTo);
        }

        dragTo = RecyclerView.NO_POSITION;
        dragFrom = RecyclerView.NO_POSITION;
    }
}
