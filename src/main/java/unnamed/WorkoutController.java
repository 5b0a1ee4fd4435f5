package unnamed;

import android.content.Context;
import android.content.Intent;

import io.sydarix.strong.databinding.FragmentExerciseHistoryBinding;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;

/**
 * A screen listing an exercise's history; tapping a set group opens its workout
 * (UiActionDispatcher 0).
 */
public class WorkoutController extends BaseFragment2 {
    public WorkoutDetailViewModel detailViewModel;
    // The history list's views and adapter (ExerciseChartConsumer 2 fills them from the screen state).
    public FragmentExerciseHistoryBinding binding;
    public HistoryAdapter historyAdapter;

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public Context requireHostContext() {
        return requireContext();
    }

    /** Opens the workout with this id in ExpandedWorkoutActivity as type. */
    public static Intent expandedWorkoutIntent(Context context, ExpandedWorkoutType type, String workoutId) {
        Intent intent = new Intent(context, ExpandedWorkoutActivity.class);
        intent.putExtra("key_id", workoutId);
        intent.putExtra("key_type", type);
        return intent;
    }
}
