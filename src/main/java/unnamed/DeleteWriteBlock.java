package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.jvm.functions.Function1;

/** Deletes a stored workout (run by LocalStore.write): it is hidden, stopped (as WorkoutRealm.deleteWorkout does) and marked changed so the deletion reaches the server. */
public final class DeleteWriteBlock implements Function1 {
    public final WorkoutRealm workout;
    public final byte kind;

    public DeleteWriteBlock(WorkoutRealm workout, byte kind) {
        this.workout = workout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object realm) {
        this.workout.setHidden(true);
        this.workout.setInProgress(false);
        this.workout.updateLastChanged();
        return null;
    }
}
