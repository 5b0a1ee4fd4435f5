package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.jvm.functions.Function1;

/** Sets a stored workout's hidden flag and marks it changed (run by LocalStore.write). */
public final class FlagWriteBlock implements Function1 {
    public final WorkoutRealm workout;
    public final boolean flag;

    public FlagWriteBlock(WorkoutRealm workout, boolean flag) {
        this.workout = workout;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object realm) {
        this.workout.setHidden(this.flag);
        this.workout.updateLastChanged();
        return null;
    }
}
