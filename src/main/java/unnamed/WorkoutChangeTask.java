package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs on the main screen after each change of the stored workouts: the log-workout sheet follows
 * the workout in progress (opened, switched or closed).
 */
public final class WorkoutChangeTask implements Function2<Object, Object, Object> {
    public final WorkoutLogController presenter;
    public final Object completion;
    public final byte kind;

    public WorkoutChangeTask(WorkoutLogController presenter, Object completion, byte kind) {
        this.presenter = presenter;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        presenter.syncWorkout();
        return Unit.INSTANCE;
    }
}
