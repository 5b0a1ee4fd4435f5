/*
 * Lets generic code read and write a UserRealm's lastLaunchedBuild int through the
 * PropertyAccessor get/set pair, using the shared INSTANCE.
 */
package unnamed;

import io.sydarix.data.user.UserRealm;

public final class LastLaunchedBuildProperty extends PropertyAccessor {
    public static final LastLaunchedBuildProperty INSTANCE = new LastLaunchedBuildProperty(0, UserRealm.class, "lastLaunchedBuild", "getLastLaunchedBuild()I");

    public LastLaunchedBuildProperty(int flags, Class owner, String name, String signature) {
        super(flags, owner, name, signature);
    }

    @Override
    public final Object get(Object obj) {
        return ((UserRealm) obj).getLastLaunchedBuild();
    }

    /**
     * Accepts any Number and narrows it with intValue, so a Long or Double is narrowed rather than
     * rejected.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((UserRealm) obj).setLastLaunchedBuild(((Number) obj2).intValue());
    }
}
