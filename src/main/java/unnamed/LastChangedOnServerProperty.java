/*
 * Gives property-style get and set access to ExerciseRealm's last-changed-on-server timestamp
 * through one shared reference object built once in the static initializer.
 */
package unnamed;

import io.github.xilinjia.krdb.types.RealmInstant;
import io.sydarix.data.exercises.ExerciseRealm;

/**
 * Property reference to ExerciseRealm's _lastChangedOnServer, used through the singleton. set()
 * requires a RealmInstant value.
 */
public final class LastChangedOnServerProperty extends MutablePropertyRef {
    public static final LastChangedOnServerProperty lastChangedOnServerProperty;
    static {
        // Arity 0 and the JVM getter signature, taking no arguments and returning RealmInstant,
        // describe the property to the base class.
        lastChangedOnServerProperty = new LastChangedOnServerProperty(0, ExerciseRealm.class, "_lastChangedOnServer", "get_lastChangedOnServer()Lio/github/xilinjia/krdb/types/RealmInstant;");
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not an ExerciseRealm fails here with ClassCastException. The same
        // holds for set.
        return ((ExerciseRealm) receiver).get_lastChangedOnServer();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((ExerciseRealm) receiver).set_lastChangedOnServer((RealmInstant) value);
    }

    public LastChangedOnServerProperty(int arity, Class<?> owner, String name, String signature) {
        super(arity, owner, name, signature);
    }
}
