/*
 * Gives swipeable rows the same superset coloring as SupersetViewHolder: -1 hides the bar, and any
 * other color shows and tints it. This version has no null check, so getSupersetBar must return a
 * view.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.graphics.PorterDuff;
import android.view.View;

public abstract class SwipeableSupersetViewHolder extends StrongSwipeableItemViewHolder
        implements SupersetColor {

    public void setSuperSetColor(int superSetColor) {
        if (superSetColor == -1) {
            getSupersetBar().setVisibility(View.GONE);
        } else {
            getSupersetBar().setVisibility(View.VISIBLE);

            getSupersetBar().getBackground().setColorFilter(superSetColor, PorterDuff.Mode.SRC_ATOP);
        }

    }

    public SwipeableSupersetViewHolder(View itemView) {
        super(itemView);
    }
}
