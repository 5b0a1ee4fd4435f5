/*
 * Reads and writes the reps value of a CellSetRealm through getReps and setReps, with one shared
 * instance, REPS.
 */
package unnamed;

import io.sydarix.data.workouts.CellSetRealm;

public final class RepsProperty extends i55 {
    public RepsProperty(final int i, final Class clazz, final String str, final String str2) {
        super(i, clazz, str, str2);
    }

    @Override
    public final Object get(final Object obj) {
        return ((CellSetRealm) obj).getReps();
    }

    /**
     * obj2 must be an Integer or null, or the cast throws ClassCastException.
     */
    @Override
    public final void w(final Object obj, final Object obj2) {
        ((CellSetRealm) obj).setReps((Integer) obj2);
    }

    public static final RepsProperty REPS =
          new RepsProperty(0, CellSetRealm.class, "reps", "getReps()Ljava/lang/Integer;");
}
