/*
 * Property reference to WorkoutRealm's isHidden, shared as IS_HIDDEN. get returns the flag boxed,
 * and set casts the value to Boolean and passes it to setHidden.
 */
package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

public final class WorkoutIsHiddenProperty extends PropertyReference {
    public static final WorkoutIsHiddenProperty IS_HIDDEN = new WorkoutIsHiddenProperty(0, WorkoutRealm.class, "isHidden", "isHidden()Z");

    @Override // unnamed.PropertyReference
    public final Object get(Object receiver) {
        return ((WorkoutRealm) receiver).isHidden();
    }

    /**
     * A value that is not a Boolean fails the cast with a ClassCastException.
     */
    @Override // unnamed.PropertyReference
    public final void set(Object receiver, Object value) {
        ((WorkoutRealm) receiver).setHidden((Boolean) value);
    }

    public WorkoutIsHiddenProperty(int flags, Class cls, String name, String signature) {
        super(flags, cls, name, signature);
    }
}
