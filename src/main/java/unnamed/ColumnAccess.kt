package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.types.RealmInstant

/**
 * Reads and writes single plain columns (text, numbers, booleans, points in time) of a managed
 * object by column name. Every write checks that the object can be written and refuses the
 * primary key column. MeasurementRealm and WarmUpFormulaRealm use it in place of WorkoutRealm's
 * setter.
 */
object ColumnAccess {
    private fun read(ref: ObjectRef, name: String): realm_value_t? {
        ref.checkValid()
        val value = realm_value_t()
        realmcJNI.realm_get_value(ref.objectPointer.ptr, ref.metadata.getProperty(name).key, value.a, value)
        return if (value.type == 0) null else value
    }

    fun readString(ref: ObjectRef, name: String): String? = read(ref, name)?.string

    fun readLong(ref: ObjectRef, name: String): Long? = read(ref, name)?.integer

    fun readDouble(ref: ObjectRef, name: String): Double? = read(ref, name)?.dnum

    fun readBoolean(ref: ObjectRef, name: String): Boolean? = read(ref, name)?._boolean

    fun readInstant(ref: ObjectRef, name: String): RealmInstant? = read(ref, name)?.let { TimestampImpl(RealmValues.timestampOf(it)) }

    private fun write(ref: ObjectRef, name: String, value: Any?) {
        ref.ensureWritable()
        val key = ref.metadata.getProperty(name).key
        if (ref.metadata.primaryKeyProperty?.key == key) {
            Assertions.illegalArgument("Cannot update primary key property '${ref.className}.$name'")
        }
        val allocator = ValueAllocator()
        try {
            val transport = allocator.primitiveTransport(value)
            realmcJNI.realm_set_value(ref.objectPointer.ptr, key, transport.a, transport, false)
        } finally {
            allocator.free()
        }
    }

    fun writeString(ref: ObjectRef, name: String, value: String?) = write(ref, name, value)

    fun writeLong(ref: ObjectRef, name: String, value: Long?) = write(ref, name, value)

    fun writeDouble(ref: ObjectRef, name: String, value: Double?) = write(ref, name, value)

    fun writeBoolean(ref: ObjectRef, name: String, value: Boolean) = write(ref, name, value)

    /** Writes a plain value of any column type; the setter ids of mixed values are not needed here. */
    fun writeTransport(ref: ObjectRef, name: String, value: Any?, primitiveSetterId: Byte, objectSetterId: Byte, listSetterId: Byte, dictionarySetterId: Byte) =
        write(ref, name, value)
}
