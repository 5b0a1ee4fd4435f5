/*
 * Exposes FolderRealm's _created property as a reference. get reads it through get_created, and
 * set casts the new value to RealmInstant before writing it through set_created. One shared
 * INSTANCE carries the property name and its getter's JVM signature.
 */
package unnamed;

import io.sydarix.data.folders.FolderRealm;

public final class CreatedProperty extends PropertyReference {

    public static final CreatedProperty INSTANCE;

    @Override
    public Object get(Object obj) {
        return ((FolderRealm) obj).get_created();
    }

    @Override
    public void set(Object obj, Object obj2) {
        // A value that is not a RealmInstant fails here with ClassCastException.
        io.github.xilinjia.krdb.types.RealmInstant f = (io.github.xilinjia.krdb.types.RealmInstant) obj2;
        ((FolderRealm)obj).set_created(f);
    }

    public CreatedProperty(int i, Class type, String str, String str2) {
        super(i, type, str, str2);
    }

    static {
        INSTANCE = new CreatedProperty(
                0, FolderRealm.class, "_created",
                "get_created()Lio/github/xilinjia/krdb/types/RealmInstant;");
    }
}
