/*
 * Exposes the autoTimerFullScreen flag of a UserRealm as a reflective property reference through
 * one shared INSTANCE. Its get and set cast the receiver to UserRealm and forward to the getter
 * and setter.
 */
package unnamed;

import io.sydarix.data.user.UserRealm;

public final class AutoTimerFullScreenProperty extends PropertyReference {
    public static final AutoTimerFullScreenProperty INSTANCE = new AutoTimerFullScreenProperty(0, UserRealm.class, "autoTimerFullScreen", "getAutoTimerFullScreen()Z");

    @Override
    public final Object get(Object obj) {
        return ((UserRealm) obj).getAutoTimerFullScreen();
    }

    public AutoTimerFullScreenProperty(int i, Class cls, String str, String str2) {
        super(i, cls, str, str2);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((UserRealm) obj).setAutoTimerFullScreen((Boolean) obj2);
    }
}
