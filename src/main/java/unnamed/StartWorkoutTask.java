package unnamed;

import kotlinx.coroutines.channels.ChannelsKt;

/** Starts an empty workout and asks the screen to open it. */
public final class StartWorkoutTask implements Runnable {
    public final TemplatesViewModel viewModel;
    public final byte kind;

    public StartWorkoutTask(TemplatesViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        Workout workout = ((WorkoutRepository) this.viewModel.getDatabase()).createWorkout("");
        ChannelsKt.trySendBlocking(this.viewModel.getEventChannel(), new OpenWorkoutEvent(workout.id));
    }
}
