/*
 * Lets generic code read and write a UserPurchaseRealm's autoRenewing flag through the
 * PropertyAccessor get/set pair, using the shared INSTANCE.
 */
package unnamed;

import io.sydarix.data.user.UserPurchaseRealm;

public final class AutoRenewingProperty extends PropertyAccessor {
    public static final AutoRenewingProperty INSTANCE = new AutoRenewingProperty(0, UserPurchaseRealm.class, "autoRenewing", "getAutoRenewing()Z");

    public AutoRenewingProperty(int flags, Class owner, String name, String signature) {
        super(flags, owner, name, signature);
    }

    @Override
    public final Object get(Object obj) {
        return ((UserPurchaseRealm) obj).getAutoRenewing();
    }

    /**
     * A value that is not a Boolean fails the cast with ClassCastException.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((UserPurchaseRealm) obj).setAutoRenewing((Boolean) obj2);
    }
}
