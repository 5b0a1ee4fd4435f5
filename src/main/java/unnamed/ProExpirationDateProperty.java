/*
 * Mutable property reference to a user record's pro expiration date: get reads it from a UserRealm
 * and set writes it back. The one shared instance carries flags 0, the owning class, the property
 * name and its getter signature.
 */
package unnamed;

import io.sydarix.data.user.UserRealm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProExpirationDateProperty extends MutablePropertyRef {
    public static final ProExpirationDateProperty proExpirationDate = new ProExpirationDateProperty(0, UserRealm.class, "_proExpirationDate", "get_proExpirationDate()Lio/github/xilinjia/krdb/types/RealmInstant;");

    public ProExpirationDateProperty(int flags, Class owner, String name, String signature) {
        super(flags, owner, name, signature);
    }

    @Override
    public final Object get(@NotNull Object receiver0) {
        UserRealm.Companion companion = UserRealm.Companion;
        return ((UserRealm) receiver0).getProExpirationDate();
    }

    /**
     * The receiver must be a UserRealm, and value a DateHolder or null; any other type fails with
     * ClassCastException.
     */
    @Override
    public final void set(@NotNull Object receiver0, @Nullable Object value) {
        UserRealm.Companion companion = UserRealm.Companion;
        ((UserRealm) receiver0).setProExpirationDate(((DateHolder) value));
    }
}
