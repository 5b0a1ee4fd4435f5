/*
 * Property accessor for UserRealm's id, shared through the static ID instance. get and set cast
 * the owner to UserRealm and the value to String.
 */
package unnamed;

import io.sydarix.data.user.UserRealm;

// Mutable property reference to UserRealm's id.
public final class UserIdProperty extends MutablePropertyAccessor {
    public static final UserIdProperty ID = new UserIdProperty(0, UserRealm.class, "id", "getId()Ljava/lang/String;");
    public UserIdProperty(int flags, Class ownerClass, String name, String signature) {
        super(flags, ownerClass, name, signature);
    }
    @Override
    public Object get(Object o) {
        return ((UserRealm) o).getId();
    }
    /**
     * A non-String value throws ClassCastException; null is passed through to setId.
     */
    @Override
    public void set(Object o, Object o2) {
        ((UserRealm) o).setId((String) o2);
    }
}
