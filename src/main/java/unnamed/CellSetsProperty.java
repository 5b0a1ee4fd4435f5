/*
 * Reads and writes the cellSets list of a SetGroupRealm through its getter and setter. The static
 * block builds one instance, passing 0, the property name and the getter's JVM signature.
 */
package unnamed;

import unnamed.RealmList;
import io.sydarix.data.workouts.SetGroupRealm;

public final class CellSetsProperty extends i55 {

    public static final int SERIAL;

    public CellSetsProperty(int i, Class clazz, String str, String str2) {
        super(i, clazz, str, str2);
    }

    @Override
    public final Object get(Object obj) {
        return ((SetGroupRealm) obj).getCellSets();
    }

    /**
     * obj2 must be a RealmList or null, or the cast throws.
     */
    @Override
    public final void w(Object obj, Object obj2) {
        ((SetGroupRealm) obj).setCellSets((RealmList) obj2);
    }

    static {
        SERIAL = 0;
        new CellSetsProperty(0, SetGroupRealm.class, "cellSets", "getCellSets()Lio/github/xilinjia/krdb/types/RealmList;");
    }
}
