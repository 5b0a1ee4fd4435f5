/*
 * A reflective property reference for UserRealm's lockCompletedSets flag. get reads the flag
 * through the getter, set writes it through the setter, and one shared instance is kept in
 * LOCK_COMPLETED_SETS.
 */
package unnamed;

import io.sydarix.data.user.UserRealm;

public final class LockCompletedSetsProperty extends PropertyReference {
    /**
     * Arity 0 and the JVM getter signature returning boolean (Z) describe the property to the base
     * class.
     */
    public static final LockCompletedSetsProperty LOCK_COMPLETED_SETS = new LockCompletedSetsProperty(0, UserRealm.class, "lockCompletedSets", "getLockCompletedSets()Z");

    public LockCompletedSetsProperty(final int arity, Class owner, String name, String signature) {
        super(arity, owner, name, signature);
    }

    @Override
    public final Object get(Object receiver) {
        return ((UserRealm) receiver).getLockCompletedSets();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((UserRealm) receiver).setLockCompletedSets((Boolean) value);
    }
}
