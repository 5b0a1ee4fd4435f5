/*
 * Property reference for the _lastChanged field of ExerciseRealm, letting callers read and write
 * it through the shared LAST_CHANGED instance.
 */
package unnamed;

import io.sydarix.data.exercises.ExerciseRealm;

public final class ExerciseLastChangedProperty extends PropertyReference {
   public static final ExerciseLastChangedProperty LAST_CHANGED = new ExerciseLastChangedProperty(0, ExerciseRealm.class, "_lastChanged", "get_lastChanged()Lio/github/xilinjia/krdb/types/RealmInstant;");

   public ExerciseLastChangedProperty(int flags, Class owner, String name, String signature) {
      super(flags, owner, name, signature);
   }

   @Override
   public final Object get(Object receiver) {
      // The receiver must be an ExerciseRealm, otherwise the cast throws ClassCastException.
      ExerciseRealm realm = (ExerciseRealm)receiver;
      return realm.get_lastChanged();
   }

   @Override
   public final void set(Object receiver, Object value) {
      ExerciseRealm realm = (ExerciseRealm)receiver;
      // The value must be a RealmInstant, the getter's return type named in the signature string.
      io.github.xilinjia.krdb.types.RealmInstant lastChanged = (io.github.xilinjia.krdb.types.RealmInstant)value;
      realm.set_lastChanged(lastChanged);
   }
}
