/*
 * Lets RecyclerView rows be deleted by swiping them toward the start edge. Only SwipeViewHolder
 * rows accept the gesture. While a row is swiped, the uncovered strip is painted with a colored
 * background and a white delete icon right-aligned in a 48dp slot. A haptic tick fires when the
 * drag crosses 55% of the row width, and a completed swipe asks the holder to remove itself. The
 * same 0.55 fraction serves as the swipe threshold, and both fling limits are scaled from the
 * defaults.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import java.util.Objects;

public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    public final ColorDrawable background;
    public final Drawable icon;
    public final int iconWidth;
    public final int iconHeight;
    public final int iconMargin;
    public boolean hapticFired;
    public int iconTop;
    public int iconLeft;

    public SwipeDeleteCallback(Context context) {
        // The drawable is mutated before tinting, so the white tint does not carry over to other
        // users of the same resource.
        Drawable backgroundDrawable = context.getDrawable(R.drawable.ic_delete_white);
        backgroundDrawable = Objects.requireNonNull(backgroundDrawable);

        backgroundDrawable.mutate().setTint(0xFFFFFFFF);;
        this.icon = backgroundDrawable;
        this.iconWidth = this.icon.getIntrinsicWidth();
        this.iconHeight = this.icon.getIntrinsicHeight();
        this.background = new ColorDrawable(context.getColor(R.color.swipe_delete_background));
        Paint xClearPaint = new Paint();
        xClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        int extraSpaceforIcon = (int) AppUtils.dpToPx(context, 48.0f);
        // The margin centers the icon in a 48dp slot: at density 2 the slot is 96px, so a 48px
        // icon gets (96-48)/2 = 24px on each side.
        this.iconMargin = (extraSpaceforIcon - this.iconWidth) / 2;
    }

    /**
     * Flag 16 is ItemTouchHelper.START, so only swipes toward the start are allowed; holders of
     * other types get 0 and cannot be swiped at all.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Objects.requireNonNull(recyclerView);
        Objects.requireNonNull(viewHolder);
        // swipe only, no drag
        return viewHolder instanceof SwipeViewHolder ? ItemTouchHelper.Callback.makeMovementFlags(0, 16) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Objects.requireNonNull(recyclerView);
        Objects.requireNonNull(viewHolder);
        return false;
    }

    /**
     * The cast holds because getMovementFlags gives swipe flags only to SwipeViewHolder rows.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Objects.requireNonNull(viewHolder);
        SwipeViewHolder viewHolder1 = (SwipeViewHolder) viewHolder;
        viewHolder1.onRemoveRequested();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Objects.requireNonNull(c);
        Objects.requireNonNull(viewHolder);
        // State 1 is ItemTouchHelper.ACTION_STATE_SWIPE; other states skip straight to the default
        // drawing.
        if (actionState == 1) {
            View itemView = ((viewHolder.itemView));
            itemView = Objects.requireNonNull(itemView);
            int itemHeight = itemView.getHeight();
            int itemWidth = itemView.getWidth();
            // dX is negative for a swipe toward the start, so the clip covers only the strip the
            // row has uncovered at its right; the background's wider bounds are cut down to that
            // strip.
            c.clipRect((float) itemView.getRight() + dX, (float) itemView.getTop(),
                    itemView.getRight(), itemView.getBottom());
            this.background.setBounds( 0, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            this.background.draw(c);
            // The icon is centered vertically: a top of 100, a height of 120 and a 48px icon give
            // iconTop = 100 + 36 = 136.
            this.iconTop = ((itemHeight - this.iconHeight) / 2) + itemView.getTop();
            this.iconLeft = (itemView.getRight() - this.iconMargin) - this.iconWidth;
            final int iconRight = itemView.getRight() - this.iconMargin;
            final int iconBottom = this.iconHeight + this.iconTop;
            final int iconLeft = this.iconLeft;
            final int iconTop = this.iconTop;
            this.icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            this.icon.draw(c);
            // hapticFired is re-armed whenever the swipe is within 55% and consumed on crossing,
            // so feedback fires once per outward crossing. It starts false, so there is no
            // feedback until the row has first been drawn inside the threshold.
            if (Math.abs(dX / itemWidth) > 0.55F) {
                if (this.hapticFired) {
                    this.hapticFired = false;
                    itemView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
            } else {
                this.hapticFired = true;
            }
        }
        // The default implementation then applies the row's translation.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        Objects.requireNonNull(viewHolder);
        return 0.55F;
    }

    /**
     * Doubling the escape velocity means a fling must be faster before it counts as a swipe.
     */
    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return defaultValue * 2;
    }

    /**
     * Caps the fling velocity that ItemTouchHelper measures at a third of the default.
     */
    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return defaultValue / 3;
    }
}
