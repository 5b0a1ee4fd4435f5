/*
 * Property reference to a workout's origin, reached through the single shared ORIGIN instance,
 * with get and set both casting the receiver to WorkoutRealm.
 */
package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

public final class WorkoutOriginProperty extends PropertyReference {
    public static final WorkoutOriginProperty ORIGIN;

    static {
        ORIGIN = new WorkoutOriginProperty(0, WorkoutRealm.class, "origin", "getOrigin()Lio/sydarix/data/workouts/WorkoutRealm;");
    }

    @Override
    public final void set(final Object receiver, final Object value) {
        ((WorkoutRealm)receiver).setOrigin((WorkoutRealm)value);
    }

    public WorkoutOriginProperty(final int flags, final Class owner, final String name, final String signature) {
        super(flags, owner, name, signature);
    }

    @Override
    public final Object get(final Object receiver) {
        // Reads through getOriginWorkout while set writes through setOrigin; a receiver that is
        // not a WorkoutRealm throws ClassCastException.
        return ((WorkoutRealm)receiver).getOriginWorkout();
    }
}
