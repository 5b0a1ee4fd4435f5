/*
 * Binds the measurement list of a FolderRealm to a property accessor: get reads it from the
 * folder, and set casts the new value to ManagedList and stores it.
 */
package unnamed;

import io.sydarix.data.folders.FolderRealm;

public final class FolderMeasurementProperty extends MutablePropertyAccessor {

    /**
     * One shared instance with flags 0; the signature string names the getter and its RealmList
     * return type.
     */
    public static final FolderMeasurementProperty MEASUREMENT = new FolderMeasurementProperty(0, FolderRealm.class, "measurement", "getMeasurement()Lio/github/xilinjia/krdb/types/RealmList;");

    public FolderMeasurementProperty(int flags, Class type, String name, String signature) {
        super(flags, type, name, signature);
    }
    @Override
    public final Object get(Object obj) {
        return ((FolderRealm)obj).getMeasurement();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((FolderRealm)obj).setMeasurement((ManagedList)obj2);
    }
}
