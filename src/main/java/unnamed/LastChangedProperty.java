/*
 * Binds the _lastChanged property of UserRealm: get and set cast the receiver to UserRealm and
 * call its lastChanged getter or setter. A receiver or value of another type throws
 * ClassCastException.
 */
package unnamed;

import io.sydarix.data.user.UserRealm;

public final
class LastChangedProperty extends PropertyAccessor{
    public LastChangedProperty(int arity, Class owner, String name, String signature) {
        super(arity, owner, name, signature);
    }

    /**
     * Arity 0 and the getter signature describe a no-argument accessor that returns a
     * RealmInstant.
     */
    public static final LastChangedProperty LAST_CHANGED = new LastChangedProperty(0, UserRealm.class, "_lastChanged",
            "get_lastChanged()Lio/github/xilinjia/krdb/types/RealmInstant;");

    @Override
    public Object get(Object receiver) {
        return ((UserRealm) receiver).getLastChanged();
    }

    @Override
    public void set(Object receiver, Object value) {
        ((UserRealm) receiver).setLastChanged((io.github.xilinjia.krdb.types.RealmInstant)value);
    }
}
