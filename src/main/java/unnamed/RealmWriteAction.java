package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A write block for LocalStore.write; kind picks what it does to the latest copy of the workout.
 * Kind 0 adds an empty note (ReceiverInvoker 10, LogWorkoutViewModel.addWorkoutNote).
 */
public final class RealmWriteAction implements Function1 {
    public final WorkoutRealm workout;
    public final byte kind;

    public RealmWriteAction(WorkoutRealm workout, byte kind) {
        this.workout = workout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object tx) {
        WorkoutRealm latest = (WorkoutRealm) ((LocalStore) tx).findLatest(this.workout);
        // A workout deleted since the query leaves nothing to change.
        if (latest != null) {
            latest.getNotes().add("");
            latest.updateLastChanged();
        }
        return Unit.INSTANCE;
    }
}
