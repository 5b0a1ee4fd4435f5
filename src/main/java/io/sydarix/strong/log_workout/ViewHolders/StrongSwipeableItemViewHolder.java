/*
 * Base holder for swipeable rows: each subclass names its container view through
 * getSwipeableContainerView, and setSwipeMode does nothing unless overridden.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class StrongSwipeableItemViewHolder extends RecyclerView.ViewHolder {

    public abstract View getSwipeableContainerView();

    public StrongSwipeableItemViewHolder(View itemView) {
        super(itemView);
    }

    public void setSwipeMode(boolean enable) {

    }
}
