package unnamed;

/** Starts an empty workout and asks the screen to open it. */
public final class StartWorkoutTask implements Runnable {
    public final WorkoutListViewModel viewModel;
    public final byte kind;

    public StartWorkoutTask(WorkoutListViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        Workout workout = ((WorkoutRepository) this.viewModel.repository).createWorkout("");
        this.viewModel.events.tryEmit(new OpenWorkoutEvent(workout.id));
    }
}
