package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.jvm.functions.Function1;

/**
 * Stores a copy of a workout or template as a logged workout and starts it (run by LocalStore.write;
 * starting from a template's preview, repeating a workout), and puts the copy's id in copyId.s.
 */
public final class CopyWriteBlock implements Function1 {
    public final WorkoutRepository repository;
    public final WorkoutRealm workout;
    public final jh6 copyId;

    public CopyWriteBlock(WorkoutRepository repository, WorkoutRealm workout, jh6 copyId) {
        this.repository = repository;
        this.workout = workout;
        this.copyId = copyId;
    }

    @Override
    public Object invoke(Object realm) {
        WorkoutRealm copy = WorkoutRepository.duplicateWorkout((LocalStore) realm, this.workout, SetGroupType.WORKOUT);
        copy.startWorkout();
        this.copyId.s = copy.getId();
        return copy;
    }
}
