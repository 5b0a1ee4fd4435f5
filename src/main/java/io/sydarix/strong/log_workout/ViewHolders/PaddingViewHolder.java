/*
 * Wraps a row view in a holder that has no fields, binding or listeners.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PaddingViewHolder extends RecyclerView.ViewHolder {

    public PaddingViewHolder(View itemView) {
        super(itemView);
    }
}
