/*
 * Property reference to the id of a workout record: get returns getId, and set casts the new value
 * to String and passes it to setId. ID is a shared instance carrying the JVM getter signature.
 */
package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

public final class WorkoutIdReference extends i55 {
  public static final WorkoutIdReference ID = new WorkoutIdReference(0, WorkoutRealm.class, "id", "getId()Ljava/lang/String;");

  public WorkoutIdReference(int flags, Class owner, String name, String signature) {
    super(flags, owner, name, signature);
  }

  @Override
  public final Object get(Object obj) {
    return ((WorkoutRealm) obj).getId();
  }

  @Override
  public final void set(Object obj, Object obj2) {
    WorkoutRealm workoutRealm = (WorkoutRealm) obj;
    String str = (String) obj2;
    workoutRealm.setId(str);
  }
}
