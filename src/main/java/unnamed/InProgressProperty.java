/*
 * Property handle for WorkoutRealm's inProgress flag, shared as IN_PROGRESS. get reads
 * isInProgress, and set casts the new value to Boolean, so a value of another type throws
 * ClassCastException.
 */
package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

public final class InProgressProperty extends PropertyAccessor {
    public static final InProgressProperty IN_PROGRESS = new InProgressProperty(0, WorkoutRealm.class, "inProgress", "getInProgress()Z");

    @Override // unnamed.PropertyAccessor
    public final Object get(Object obj) {
        return ((WorkoutRealm) obj).isInProgress();
    }

    @Override // unnamed.PropertyAccessor
    public final void set(Object obj, Object obj2) {
        ((WorkoutRealm) obj).setInProgress((Boolean) obj2);
    }

    public InProgressProperty(int i, Class cls, String str, String str2) {
        super(i, cls, str, str2);
    }
}
