package unnamed;

import android.view.View;

import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;

/** The expanded-workout screen's share button for a shared workout (UiActionDispatcher 6, kind 10). */
public final class ShareClickListener implements View.OnClickListener {
    public final ExpandedWorkoutActivity activity;
    public final Workout workout;
    public final byte kind;

    public ShareClickListener(ExpandedWorkoutActivity activity, Workout workout, byte kind) {
        this.activity = activity;
        this.workout = workout;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The server's link to the shared workout goes to the share sheet (ExpandedWorkoutJob kind 2).
        CoroutineLauncher.launch((androidx.lifecycle.LifecycleOwner) activity, null, null, new ExpandedWorkoutJob(activity, (byte) 2), 3);
    }
}
