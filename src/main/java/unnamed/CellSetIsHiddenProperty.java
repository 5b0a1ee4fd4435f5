/*
 * Exposes the hidden flag of a CellSetRealm as a mutable property reference: get returns
 * isHidden(), and set casts the value to Boolean and passes it to setHidden, with IS_HIDDEN as the
 * shared instance.
 */
package unnamed;

import io.sydarix.data.workouts.CellSetRealm;

public final class CellSetIsHiddenProperty extends MutablePropertyRef {
    @Override
    public final Object get(Object obj) {
        return ((CellSetRealm) obj).isHidden();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((CellSetRealm) obj).setHidden((Boolean) obj2);
    }

    public static final CellSetIsHiddenProperty IS_HIDDEN = new CellSetIsHiddenProperty(0, CellSetRealm.class, "isHidden", "isHidden()Z");

    public CellSetIsHiddenProperty(int i, Class owner, String name, String signature) {
        super(i, owner, name, signature);
    }
}
