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
        // Nothing shows what this click does (only UiActionDispatcher's dead case 6 builds it).
    }
}
