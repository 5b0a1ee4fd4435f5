/*
 * Holds the row with the cancel-workout button. The click listener is attached once in the
 * constructor because it carries no row data, and it only calls the Callback's
 * onCancelWorkoutClicked.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;

public class CancelWorkoutButtonViewHolder extends RecyclerView.ViewHolder {
    Button cancelWorkoutButton;
    
    public CancelWorkoutButtonViewHolder(View view, final Callback callback) {
        super(view);
        cancelWorkoutButton = view.findViewById(R.id.cancel_workout_button);
        
        cancelWorkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancelWorkoutClicked();
            }
        });
    }
    
    public interface Callback {
        void onCancelWorkoutClicked();
    }
}
