package unnamed;

/**
 * Starts an empty workout, named by the time of day as the main screen names one; the main screen,
 * which follows the stored workouts (WorkoutChangeTask), opens the running workout in its log sheet.
 */
public final class StartWorkoutTask implements Runnable {
    public final TemplatesViewModel viewModel;
    public final byte kind;

    public StartWorkoutTask(TemplatesViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((WorkoutRepository) this.viewModel.getDatabase()).createWorkout(this.viewModel.getContext().getString(AppHelpers.workoutNameRes(new java.util.Date())));
    }
}
