/*
 * Singleton accessor for the index int of a WidgetRealm, boxing on read and unboxing any Number on
 * write.
 */
package unnamed;

import io.sydarix.data.widgets.WidgetRealm;

public final class WidgetIndexProperty extends PropertyAccessor {
    public static final WidgetIndexProperty INSTANCE = new WidgetIndexProperty(0, WidgetRealm.class, "index", "getIndex()I");

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((WidgetRealm) obj).getIndex());
    }

    /**
     * Truncates through intValue, so Double 2.7 stores index 2.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((WidgetRealm) obj).setIndex(((Number) obj2).intValue());
    }

    public WidgetIndexProperty(int i, Class c, String s, String s1) {
        super(i, c, s, s1);
    }
}
