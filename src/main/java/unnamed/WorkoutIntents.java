package unnamed;

import android.content.Context;
import android.content.Intent;

import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;

/** Builds the intent that opens a workout or template in ExpandedWorkoutActivity. */
public final class WorkoutIntents {
    /** The activity reads both extras: the workout's id under "key_id" and the type under "key_type". */
    public static Intent createIntent(Context context, ExpandedWorkoutType type, String workoutId) {
        Intent intent = new Intent(context, ExpandedWorkoutActivity.class);
        intent.putExtra("key_id", workoutId);
        intent.putExtra("key_type", type);
        return intent;
    }
}
