/*
 * Holds a list row whose single explanation TextView is filled by ButterKnife when the holder is
 * built.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sydarix.strong.R;

public class DescriptionsViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.delete_exercise_sets_explanation) TextView deleteExerciseSetExplanation;

    public DescriptionsViewHolder(View view) {
        super(view);
        // Binding in the constructor fills the field before any caller can use the holder.
        ButterKnife.bind(this, view);
    }
}
