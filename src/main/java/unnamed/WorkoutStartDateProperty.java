/*
 * Exposes a workout's stored start-date field as a read/write property binding: get returns the
 * stored instant and set writes the given value straight back, with no conversion.
 */
package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

public final class WorkoutStartDateProperty extends MutablePropertyBinding {
    /**
     * Single shared instance; the strings give the property name and getter signature, passed with
     * 0 to the superclass.
     */
    public static final WorkoutStartDateProperty startDate = new WorkoutStartDateProperty(0, WorkoutRealm.class, "_startDate", "get_startDate()Lio/github/xilinjia/krdb/types/RealmInstant;");

    @Override
    public final Object get(Object obj) {
        WorkoutRealm p0 = (WorkoutRealm) obj;
        WorkoutRealm.Companion companion = WorkoutRealm.Companion;
        return p0.get_startDate();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        WorkoutRealm p0 = (WorkoutRealm) obj;
        NullableDate p1 = (NullableDate) obj2;
        WorkoutRealm.Companion companion = WorkoutRealm.Companion;
        p0.set_startDate(p1);
    }

    public WorkoutStartDateProperty(int i, Class cls, String str, String str2) {
        super(i, cls, str, str2);
    }
}
