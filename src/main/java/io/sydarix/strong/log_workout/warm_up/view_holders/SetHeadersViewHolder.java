package io.sydarix.strong.log_workout.warm_up.view_holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Nothing is bound; the inflated layout is shown unchanged.
 */
public class SetHeadersViewHolder extends RecyclerView.ViewHolder {

    public SetHeadersViewHolder(View view) {
        super(view);
        // Empty view holder (just holds the set headers)
    }
}
