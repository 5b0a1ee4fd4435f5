/*
 * Creates native store values for one write and records each in a list, so free() can delete them
 * together once the store has read them. Every maker goes through make, which fills a new
 * realm_value_t and records it; the nullable makers turn null into a type-0 value via
 * nullTransport. primitiveTransport picks a maker from the runtime type, while timestampTransport
 * and objectTransport accept only the types they check and throw IllegalArgumentException
 * otherwise. The alias methods only forward to these makers.
 */
package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.types.RealmInstant
import org.mongodb.kbson.BsonDecimal128

/**
 * Makes the values handed to the store for one write and frees them all in free() / release(),
 * after the store has read them. The models call its makers under several names.
 */
class ValueAllocator() {
    /**
     * Every value made since the last free(); calling delete() on each, in free(), is what
     * releases them.
     */
    private val values = ArrayList<realm_value_t>()

    /** tag only names the call site. */
    constructor(tag: Byte) : this()

    /**
     * The single path for every maker, so each value any method here returns is in the list free()
     * walks.
     */
    private fun make(fill: (realm_value_t) -> Unit): realm_value_t = realm_value_t().also { fill(it); values.add(it) }

    fun nullTransport(): realm_value_t = make { it.setType(0) }
    fun stringTransport(value: String?): realm_value_t = make { it.setString(value) }
    fun booleanTransport(value: Boolean?): realm_value_t = if (value == null) nullTransport() else make { it.set_boolean(value) }
    fun longTransport(value: Long?): realm_value_t = if (value == null) nullTransport() else make { it.setInteger(value) }
    fun floatTransport(value: Float?): realm_value_t = if (value == null) nullTransport() else make { it.setFnum(value) }
    fun doubleTransport(value: Double?): realm_value_t = if (value == null) nullTransport() else make { it.setDnum(value) }
    fun bytesTransport(value: ByteArray?): realm_value_t = if (value == null) nullTransport() else make { it.setBinary(value) }
    fun decimal128Transport(value: BsonDecimal128?): realm_value_t =
        if (value == null) nullTransport() else make { it.setDecimal128(value.low.toLong(), value.high.toLong()) }

    /** A point in time: a RealmInstant or a DateHolder. */
    fun timestampTransport(value: Any?): realm_value_t = when (value) {
        null -> nullTransport()
        is RealmInstant -> make { it.setTimestamp(value.epochSeconds, value.nanosecondsOfSecond) }
        is DateHolder -> make { it.setTimestamp(value.epochSeconds, value.nanosecondsOfSecond) }
        else -> throw IllegalArgumentException("Unsupported value for a timestamp: $value")
    }

    /** A link to a stored object: an ObjectRef, or a model object that has one. */
    fun objectTransport(value: Any?): realm_value_t {
        // null returns a null value at once; a model object whose getObjectRef() is null counts as
        // unmanaged and is refused.
        val ref = when (value) {
            null -> return nullTransport()
            is ObjectRef -> value
            is ManagedObjectWrapper -> value.getObjectRef() ?: throw IllegalArgumentException("Cannot link to an unmanaged object")
            else -> throw IllegalArgumentException("Unsupported value for a link: $value")
        }
        // The link is built from the table and object key that the native object pointer reports.
        val ptr = ref.objectPointer.ptr
        return make { it.setLink(realmcJNI.realm_object_get_table(ptr), realmcJNI.realm_object_get_key(ptr)) }
    }

    /** Any single value, by its type. */
    fun primitiveTransport(value: Any?): realm_value_t = when (value) {
        // Byte, Short, Int and Char become Long, so 'A' is stored as integer 65; a UuidValue is
        // written from its bytes, and any type not listed throws IllegalArgumentException.
        null -> nullTransport()
        is String -> stringTransport(value)
        is Boolean -> booleanTransport(value)
        is Byte, is Short, is Int, is Long -> longTransport((value as Number).toLong())
        is Char -> longTransport(value.code.toLong())
        is Float -> floatTransport(value)
        is Double -> doubleTransport(value)
        is ByteArray -> bytesTransport(value)
        is RealmInstant, is DateHolder -> timestampTransport(value)
        is UuidValue -> make { it.setUuid(value.bytes) }
        is ObjectRef, is ManagedObjectWrapper -> objectTransport(value)
        else -> throw IllegalArgumentException("Unsupported value for transport: $value")
    }

    /**
     * Alternative names for the makers above; each forwards, so values made through them are freed
     * by free() as well.
     */
    fun nullValue() = nullTransport()
    fun stringValue(value: String?) = stringTransport(value)
    fun booleanValue(value: Boolean?) = booleanTransport(value)
    fun boolValue(value: Boolean?) = booleanTransport(value)
    fun longValue(value: Long?) = longTransport(value)
    fun floatValue(value: Float?) = floatTransport(value)
    fun doubleValue(value: Double?) = doubleTransport(value)
    fun byteArrayTransport(value: ByteArray?) = bytesTransport(value)
    fun byteArrayValue(value: ByteArray?) = bytesTransport(value)
    fun bytesValue(value: ByteArray?) = bytesTransport(value)
    fun timestampValue(value: Any?) = timestampTransport(value)
    fun objectValue(value: Any?) = objectTransport(value)
    fun objectRefValue(value: Any?) = objectTransport(value)
    fun primitiveValue(value: Any?) = primitiveTransport(value)

    /** Frees every value made here. */
    fun free() {
        // After clear() the list is empty, so the same allocator can serve another write.
        values.forEach { it.delete() }
        values.clear()
    }

    fun release() = free()
}
