package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.sydarix.strong.StrongApplication;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentExerciseHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /** The rows follow the detail's view model (ExerciseChartConsumer 2); a row's click opens its workout (UiActionDispatcher 0). */
    @Override
    public void onViewCreated(View view) {
        WorkoutRepository workouts = ((SingletonComponentImpl) ((StrongApplication) requireActivity().getApplication()).getSingletonComponent()).workoutRepository();
        RealmRepository store = new RealmRepository();
        store.realm = workouts.primary;
        detailViewModel = new WorkoutDetailViewModel();
        detailViewModel.repository = store;
        historyAdapter = new HistoryAdapter(new UiActionDispatcher(this, (byte) 0));
        historyAdapter.workouts = workouts;
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.setAdapter(historyAdapter);
        ExerciseDetailViewModel viewModel = new ViewModelProvider(requireActivity()).get(ExerciseDetailViewModel.class);
        viewModel.stateRef.observe(getViewLifecycleOwner(), new ExerciseChartConsumer(this, (byte) 2));
    }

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
