/*
 * Gives get and set access to the emailVerified flag of a UserRealm through the shared INSTANCE.
 * That instance is built with index 0, the property name and the getter signature; set casts the
 * value to Boolean.
 */
package unnamed;

import io.sydarix.data.user.UserRealm;

public final class EmailVerifiedProperty extends MutablePropertyAccessor {

    public static final EmailVerifiedProperty INSTANCE = new EmailVerifiedProperty(0, UserRealm.class, "emailVerified", "getEmailVerified()Z");

    @Override
    public final Object get(Object obj) {
        return ((UserRealm) obj).getEmailVerified();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((UserRealm) obj).setEmailVerified((Boolean) obj2);
    }

    public EmailVerifiedProperty(int i, Class cls, String str, String str2) {
        super(i, cls, str, str2);
    }
}
