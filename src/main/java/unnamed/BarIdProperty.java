/*
 * Property reference bound to the id accessor of BarRealm, so generic code can read and write a
 * realm's id through get and set.
 */
package unnamed;

import io.sydarix.data.bars.BarRealm;

public final class BarIdProperty extends PropertyReference {
    public static final BarIdProperty ID;
    
    static {
        // Single shared instance; the descriptor string names getId returning a String, and arity
        // 0 means no bound receiver.
        ID = new BarIdProperty(0, BarRealm.class, "id", "getId()Ljava/lang/String;");
    }

    public BarIdProperty(int arity, Class owner, String name, String signature) {
        super(arity, owner, name, signature);
    }

    @Override
    public final Object get(Object receiver) {
        // Throws ClassCastException when receiver is not a BarRealm.
        return ((BarRealm) receiver).getId();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((BarRealm) receiver).setId((String) value);
    }
}
