package unnamed;

import kotlinx.coroutines.channels.ChannelsKt;

/** Starts an empty workout, named by the time of day as the main screen names one, and asks the screen to open it. */
public final class StartWorkoutTask implements Runnable {
    public final TemplatesViewModel viewModel;
    public final byte kind;

    public StartWorkoutTask(TemplatesViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        Workout workout = ((WorkoutRepository) this.viewModel.getDatabase()).createWorkout(this.viewModel.getContext().getString(AppHelpers.workoutNameRes(new java.util.Date())));
        ChannelsKt.trySendBlocking(this.viewModel.getEventChannel(), new OpenWorkoutEvent(workout.id));
    }
}
