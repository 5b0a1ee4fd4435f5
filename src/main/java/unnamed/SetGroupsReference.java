package unnamed;

import io.sydarix.data.exercises.ExerciseRealm;

public final class SetGroupsReference extends ReflectiveProperty {
    public static final SetGroupsReference SET_GROUPS = new SetGroupsReference(0, ExerciseRealm.class, "setGroups", "getSetGroups()Lio/github/xilinjia/krdb/query/RealmResults;");

    public SetGroupsReference(int flags, Class owner, String name, String signature) {
        super(flags, owner, name, signature);
    }

    @Override
    public final Object get(Object obj) {
        return ((ExerciseRealm) obj).getSetGroups2();
    }
}
