package unnamed;

import android.view.View;

import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;

/** The expanded-workout screen's primary button (UiActionDispatcher 6: kind 0 own workout, 1 shared). */
public final class WorkoutClickListener implements View.OnClickListener {
    public final ExpandedWorkoutActivity activity;
    public final byte kind;

    public WorkoutClickListener(ExpandedWorkoutActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The view model acts on the workout it shows, by the screen's type: a shared workout (kind 1)
        // is saved as the user's own, the user's workout (kind 0) is copied (performAction).
        activity.getViewModel().onRetry();
    }
}
