/*
 * Provides a property reference for ExerciseRealm.setGroups, shared through SET_GROUPS. get casts
 * its argument to ExerciseRealm and returns getSetGroups, so an argument of any other type throws
 * ClassCastException.
 */
package unnamed;

import io.sydarix.data.exercises.ExerciseRealm;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SetGroupsReference extends PropertyReference1Impl {
    public static final SetGroupsReference SET_GROUPS = new SetGroupsReference(0, ExerciseRealm.class, "setGroups", "getSetGroups()Lio/github/xilinjia/krdb/query/RealmResults;");

    public SetGroupsReference(int flags, Class owner, String name, String signature) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((ExerciseRealm) obj).getSetGroups();
    }
}
