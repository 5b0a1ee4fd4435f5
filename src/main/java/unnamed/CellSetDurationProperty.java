/*
 * Property reference to the duration of a CellSetRealm: get reads it through getDuration, and set
 * casts the value to Float and passes it to setDuration.
 */
package unnamed;

import io.sydarix.data.workouts.CellSetRealm;

public final class CellSetDurationProperty extends PropertyReference {
    /**
     * Shared instance, built with arity 0 and the getter's JVM signature returning
     * java.lang.Float.
     */
    public static final CellSetDurationProperty DURATION = new CellSetDurationProperty(0, CellSetRealm.class, "duration", "getDuration()Ljava/lang/Float;");

    @Override
    public Object get(Object obj) {
        return ((CellSetRealm) obj).getDuration();
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((CellSetRealm) obj).setDuration((Float) obj2);
    }

    public CellSetDurationProperty(int arity, Class owner, String name, String signature) {
        super(arity, owner, name, signature);
    }
}
