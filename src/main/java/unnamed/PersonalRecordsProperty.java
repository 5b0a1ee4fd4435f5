/*
 * Reflects CellSetRealm.personalRecords through a single shared instance. Reading calls the
 * getter. Writing to an unmanaged object just sets the field. Writing to a managed object builds a
 * native list proxy for the property and replaces its contents with the new value, unless the
 * value is already that same native list.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.sydarix.data.workouts.CellSetRealm;

import java.util.LinkedHashMap;

public final class PersonalRecordsProperty extends PropertyReference {

    public static final PersonalRecordsProperty PERSONAL_RECORDS = new PersonalRecordsProperty(0, CellSetRealm.class, "personalRecords",
            "getPersonalRecords()Lio/github/xilinjia/krdb/types/RealmList;");

    @Override
    public Object get(Object o) {
        return ((CellSetRealm) o).getPersonalRecords();
    }

    @Override
    public final void set(Object owner, Object newValue) {
        CellSetRealm cellSet = (CellSetRealm) owner;
        RealmList value = (RealmList) newValue;

        ManagedRealm managedRealm = cellSet.objectReference;
        // A null objectReference marks an unmanaged object, so the list is stored as a plain
        // field.
        if (managedRealm == null) {
            cellSet.personalRecords = value;
            return;
        }

        // A fresh empty map is created on each set and passed to insertAll.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ReflectionBridge reflectionBridge = ServiceHolder.impl;

        // Picks the element kind from String's class info. Without Realm info it is REALM_ANY if
        // the class matches ManagedObject and PRIMITIVE otherwise. With info it is EMBEDDED_OBJECT
        // for embedded types and REALM_OBJECT for the rest.
        KClass stringKClass = reflectionBridge.kotlinClass(String.class);
        RealmClassInfo realmClassInfo = RealmClassLookup.find(stringKClass);
        ObjectKind abstractObjectKind;

        if (realmClassInfo == null) {
            boolean isRealmAny = stringKClass.equals(reflectionBridge.kotlinClass(ManagedObject.class));
            if (isRealmAny) {
                abstractObjectKind = ObjectKind.REALM_ANY;
            } else {
                abstractObjectKind = ObjectKind.PRIMITIVE;
            }
        } else {
            if (realmClassInfo.objectType() == ObjectType.EMBEDDED) {
                abstractObjectKind = ObjectKind.EMBEDDED_OBJECT;
            } else {
                abstractObjectKind = ObjectKind.REALM_OBJECT;
            }
        }
        // Binds the proxy to the managed object through the schema key for "personalRecords".
        RealmObjectProxy proxy = RealmObjectFactory.createList(managedRealm, managedRealm.schemaMetadata.propertyKey("personalRecords"), stringKClass, abstractObjectKind, false, false);

        // Assigning the same managed list to itself is a no-op.
        if (value instanceof RealmObjectProxy) {
            LongPointerWrapper listPointer = proxy.pointer;
            LongPointerWrapper otherPointer = ((RealmObjectProxy) value).pointer;
            long ptr = listPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
            long otherPtr = otherPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
            int status = NativeLibrary.status;
            // Without this check, clearing the proxy would also empty the value and leave nothing
            // to insert.
            if (realmcJNI.realm_equals(ptr, otherPtr)) {
                return;
            }
        }

        // Clearing first makes the list end up equal to the value instead of having the value
        // appended.
        proxy.clear();
        // Inserts at the proxy's insertion index with UpdatePolicy.ALL.
        proxy.operator.insertAll(proxy.insertionIndex(), value, UpdatePolicy.ALL, linkedHashMap);
    }

    public PersonalRecordsProperty(int i, Class cls, String s, String str) {
        super(i, cls, s, str);
    }
}
