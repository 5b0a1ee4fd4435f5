/*
 * Lets exercise sets, notes and warm-up sets be swiped toward the start to delete them, and lets
 * set groups be dragged up or down while the adapter reports reordering as enabled. Moves and
 * swipes go to the ItemTouchHelperAdapter as adapter positions, and a return to idle with no
 * selected holder ends up in onDragFinished. While a row is swiped, onChildDraw paints a red strip
 * with a white delete icon in the uncovered area and gives haptic feedback once each time the 55%
 * threshold is crossed. The isHapticFeedbackEnabled flag is the state that carries over between
 * draw calls. The holder's swipe mode is turned on when a swipe starts and off again in clearView.
 */
package io.sydarix.strong.log_workout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.ViewHolders.ExerciseSetViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.NoteViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.PaddingViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.SetGroupViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.StrongSwipeableItemViewHolder;
import io.sydarix.strong.log_workout.warm_up.view_holders.WarmUpSetViewHolder;
import io.sydarix.strong.util.UIUtil;

public class ReorderItemsCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapter itemTouchHelperAdapter;
    private Drawable deleteIcon;
    private int intrinsicWidth;
    private int intrinsicHeight;
    private int backgroundColor;
    private Paint clearPaint;
    /**
     * Horizontal gap that centers the icon inside a 48dp strip at the right edge; if 48dp comes to
     * 96 pixels and the icon is 48 wide, the gap is (96 - 48) / 2 = 24.
     */
    private int deleteIconMargin;
    private int deleteIconLeft;
    private int deleteIconTop;
    private int deleteIconRight;
    private int deleteIconBottom;

    /**
     * Armed while the swipe stays under the threshold; cleared after one vibration so dragging
     * further past the threshold does not repeat it.
     */
    private boolean isHapticFeedbackEnabled = true;

    public ReorderItemsCallback(Context context, ItemTouchHelperAdapter itemTouchHelperAdapter) {
        this.itemTouchHelperAdapter = itemTouchHelperAdapter;

        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_action_delete);
        // mutate() gives this drawable its own state, so the white tint does not leak into other
        // uses of the same resource.
        DrawableCompat.setTint(deleteIcon.mutate(), Color.WHITE);
        intrinsicWidth = deleteIcon.getIntrinsicWidth();
        intrinsicHeight = deleteIcon.getIntrinsicHeight();
        backgroundColor = ContextCompat.getColor(context, R.color.strong2__red_100);
        clearPaint = new Paint();
        // Drawing with this paint erases pixels to transparent instead of painting over them.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        int contentToIconDifference = (int) UIUtil.dpToPixels(context, 48f);
        deleteIconMargin = (contentToIconDifference - intrinsicWidth) / 2;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press never starts a drag, so dragging must be started explicitly through the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // Rows that are neither swipeable nor a set group with reordering enabled get no flags at
        // all, so they cannot be moved.
        int swipeFlags = 0;
        if (isSwipeable(viewHolder)) {
            swipeFlags = ItemTouchHelper.START;
        }

        int dragFlags = 0;
        // isReorderEnabled is asked each time flags are computed, so reordering can be switched on
        // and off while the list is shown.
        if (itemTouchHelperAdapter.isReorderEnabled() && viewHolder instanceof SetGroupViewHolder) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Always reports the move as done; the adapter's own boolean result is ignored.
        itemTouchHelperAdapter.onItemDragged(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return !(target instanceof PaddingViewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        itemTouchHelperAdapter.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, int actionState) {

        // A null holder means the selection ended; at idle this is where a drag or swipe finishes,
        // and super is skipped.
        if (viewHolder == null) {
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                itemTouchHelperAdapter.onDragFinished();
            }
            return;
        }
        // The cast relies on every holder that can be swiped being a
        // StrongSwipeableItemViewHolder.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            ((StrongSwipeableItemViewHolder) viewHolder).setSwipeMode(true);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Doubling the escape velocity means a fling must be twice as fast to dismiss a row.
        return defaultValue * 2;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Caps the tracked velocity at a third of the default, so together with the doubled escape
        // velocity the distance threshold mostly decides a swipe.
        return defaultValue / 3;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // Fraction of the row width; on a 1000 pixel row the swipe counts after 550 pixels.
        return 0.55f;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            View itemView = viewHolder.itemView;
            int itemHeight = itemView.getHeight();
            int itemWidth = itemView.getWidth();

            // The row is back at rest with no finger down, so the red strip is erased before
            // drawing continues.
            boolean isCanceled = dX == 0f && !isCurrentlyActive;
            if (isCanceled) {
                clearCanvas(canvas, itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, false);
            }

            // For a swipe toward the start dX is negative; with right 1080 and dX -300 the red
            // strip covers x 780 to 1080.
            canvas.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            canvas.drawColor(backgroundColor);

            // Centers the icon vertically; top 200, height 160 and icon height 48 give an icon top
            // of 256.
            deleteIconTop = itemView.getTop() + ((itemHeight - intrinsicHeight) / 2);
            deleteIconLeft = itemView.getRight() - deleteIconMargin - intrinsicWidth;
            deleteIconRight = itemView.getRight() - deleteIconMargin;
            deleteIconBottom = deleteIconTop + intrinsicHeight;
            deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            deleteIcon.draw(canvas);

            // give haptic feedback once when the swipe crosses the threshold
            if (Math.abs(dX / itemWidth) > getSwipeThreshold(viewHolder)) {
                if (isHapticFeedbackEnabled) {
                    itemView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    isHapticFeedbackEnabled = false;
                }
            } else {
                isHapticFeedbackEnabled = true;
            }
        }

        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // Only selected holders reach here; set groups are only ever dragged, so the other types
        // are the swipeable ones, whose swipe mode is switched off.
        if (!(viewHolder instanceof SetGroupViewHolder)) {
            StrongSwipeableItemViewHolder exerciseSetViewHolder = (StrongSwipeableItemViewHolder) viewHolder;
            exerciseSetViewHolder.setSwipeMode(false);
        }

        super.clearView(recyclerView, viewHolder);
    }

    /**
     * Returns true if the {@code viewHolder} can be swiped: exercise sets, notes and warm-up sets.
     *
     * @param viewHolder The ViewHolder to swipe.
     * @return True if it can be swiped, false otherwise.
     */
    private boolean isSwipeable(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof ExerciseSetViewHolder ||
                viewHolder instanceof NoteViewHolder ||
                viewHolder instanceof WarmUpSetViewHolder;
    }


    private void clearCanvas(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawRect(left, top, right, bottom, clearPaint);
    }

    /**
     * Receives drag moves as from and to adapter positions, swipes as a single position, and the
     * end of a drag.
     */
    public interface ItemTouchHelperAdapter {

        boolean onItemDragged(int from, int to);

        void onItemSwiped(int location);

        boolean isReorderEnabled();

        void onDragFinished();
    }

}
