/*
 * Gives property-style get and set access to a workout record's timezoneId through one shared
 * instance.
 */
package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

public final class TimezoneIdProperty extends PropertyReference {
    /**
     * The last argument is the JVM descriptor of the getter, which takes no arguments and returns
     * a String.
     */
    public static final TimezoneIdProperty timezoneIdProperty = new TimezoneIdProperty(0, WorkoutRealm.class, "timezoneId", "getTimezoneId()Ljava/lang/String;");

    @Override
    public final Object get(Object obj) {
        // The receiver must be a WorkoutRealm; anything else throws ClassCastException.
        return ((WorkoutRealm) obj).getTimezoneId();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((WorkoutRealm) obj).setTimezoneId((String) obj2);
    }

    public TimezoneIdProperty(int i, Class cls, String str, String str2) {
        super(i, cls, str, str2);
    }
}
