/*
 * Accessor for the nullable currentDistance Double on CellSetRealm. Both get and w branch on
 * objectReference: when it is null the object is unmanaged and the plain Java field is used;
 * otherwise the column key is looked up by name in the handle's class schema and the value crosses
 * to native code through realmcJNI in a realm_value_t. The write path refuses to touch the class's
 * primary key and frees its value transport whether or not the native call succeeds.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realm_value_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.sydarix.data.workouts.CellSetRealm;

import kotlin.Unit;

public final class CurrentDistanceProperty extends i55 {
    /**
     * The shared accessor; the last string is the JVM descriptor of a getter that returns Double.
     */
    public static final CurrentDistanceProperty INSTANCE = new CurrentDistanceProperty(0, CellSetRealm.class, "currentDistance",
            "getCurrentDistance()Ljava/lang/Double;");

    public CurrentDistanceProperty(int flags, Class owner, String name, String signature) {
        super(flags, owner, name, signature);
    }

    @Override
    public final Object get(Object obj) {
        CellSetRealm realm = (CellSetRealm) obj;
        ManagedObjectHandle handle = realm.objectReference;
        // Unmanaged objects keep the value in the plain field
        if (handle == null) {
            return realm.currentDistance;
        }
        // The column key is resolved by name on each call from the schema held by the handle.
        long key = handle.classInfo.propertyByName("currentDistance").key;
        LongPointerWrapper objectPointer = handle.objectPointer;
        // A fresh realm_value_t is filled in place by realm_get_value.
        realm_value_t value = new realm_value_t();
        long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        int nativeState = NativeLibraryInit.state;
        realmcJNI.realm_get_value(pointer, key, value.a, value);
        int isNull;
        // A value whose type reads 0 is treated as null; any other type is read as a double below.
        if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) {
            isNull = 1;
        } else {
            isNull = 0;
        }
        if (isNull == 1) {
            value = null;
        } else if (isNull != 0) {
            WhenBranch.noMatch();
            return null;
        }
        if (value != null) {
            // The double is boxed on return, so a null column gives null rather than 0.0.
            return realmcJNI.realm_value_t_dnum_get(value.a, value);
        }
        return null;
    }

    @Override
    public final void w(Object obj, Object newValue) {
        CellSetRealm realm = (CellSetRealm) obj;
        Double distance = (Double) newValue;
        ManagedObjectHandle handle = realm.objectReference;
        if (handle == null) {
            realm.currentDistance = distance;
            return;
        }
        ClassSchemaInfo classInfo = handle.classInfo;
        LongPointerWrapper objectPointer = handle.objectPointer;
        handle.checkValid();
        long key = classInfo.propertyByName("currentDistance").key;
        PropertySchemaInfo primaryKey = classInfo.primaryKeyProperty;
        PropertyKeyValue primaryKeyValue;
        // Classes without a primary key skip the guard below.
        if (primaryKey != null) {
            long primaryKeyKey = primaryKey.key;
            primaryKeyValue = new PropertyKeyValue(primaryKeyKey);
        } else {
            primaryKeyValue = null;
        }
        // The primary key of a managed object cannot be changed
        if (primaryKeyValue != null && PropertyKeyValue.matches(key, primaryKeyValue)) {
            PropertySchemaInfo property = classInfo.propertyByKey(primaryKeyValue.value);
            String propertyName = property.name;
            // The message names the class and the key property, in the form "Cannot update primary
            // key property 'Class.property'".
            Errors.argumentError(Concat.of("Cannot update primary key property '", handle.className, ".", propertyName, "'"));
            return;
        }
        // Whichever branch runs, the finally block frees this transport, even when the native
        // write throws.
        ValueTransport transport = ValueTransports.newTransport();
        try {
        // A null Double is written as an explicit null value, clearing the column.
        if (distance == null) {
            realm_value_t value = transport.nullValue();
            long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
            int nativeState = NativeLibraryInit.state;
            realmcJNI.realm_set_value(pointer, key, value.a, value, false);
            Unit unit = Unit.INSTANCE;
        } else if ((Object) distance instanceof byte[]) {
            realm_value_t value = transport.byteArrayValue((byte[]) (Object) distance);
            long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
            int nativeState = NativeLibraryInit.state;
            realmcJNI.realm_set_value(pointer, key, value.a, value, false);
            Unit unit = Unit.INSTANCE;
        } else if ((Object) distance instanceof TransportableValue) {
            realm_value_t value = transport.transportValue((TransportableValue) (Object) distance);
            long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
            int nativeState = NativeLibraryInit.state;
            realmcJNI.realm_set_value(pointer, key, value.a, value, false);
            Unit unit = Unit.INSTANCE;
        } else {
            // An ordinary Double lands here, since it is neither a byte[] nor a
            // TransportableValue, and is converted by anyValue.
            realm_value_t value = transport.anyValue(distance);
            long pointer = objectPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
            int nativeState = NativeLibraryInit.state;
            realmcJNI.realm_set_value(pointer, key, value.a, value, false);
            Unit unit = Unit.INSTANCE;
        }
        } finally {
            transport.free();
        }
    }
}
