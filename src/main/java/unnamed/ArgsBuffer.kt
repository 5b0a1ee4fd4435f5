/*
 * Turns Kotlin values into realm_value_t transports, all made by one ValueAllocator. Each typed
 * method passes its value straight to the allocator, and the many aliases route to the same few
 * calls. close, free, release and finish all free that allocator. A caller builds every value for
 * one write, hands them over, then closes once; after that, no transport made here is still held.
 */
package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import org.mongodb.kbson.BsonDecimal128

/**
 * The values handed to the store for one write, freed together by close(). The tag byte only
 * names the call site.
 */
class ArgsBuffer(@JvmField val tag: Byte = 0) {
    /**
     * Owns every transport this buffer hands out; it is set once per buffer and never replaced.
     */
    private val allocator = ValueAllocator()

    fun nullValue(): realm_value_t = allocator.nullTransport()
    fun stringValue(value: String?): realm_value_t = allocator.stringTransport(value)
    fun bytesValue(value: ByteArray?): realm_value_t = allocator.bytesTransport(value)
    fun longValue(value: Long?): realm_value_t = allocator.longTransport(value)
    fun booleanValue(value: Boolean?): realm_value_t = allocator.booleanTransport(value)
    fun floatValue(value: Float?): realm_value_t = allocator.floatTransport(value)
    fun doubleValue(value: Double?): realm_value_t = allocator.doubleTransport(value)
    fun timestampValue(value: Any?): realm_value_t = allocator.timestampTransport(value)
    fun objectValue(value: Any?): realm_value_t = allocator.objectTransport(value)
    fun primitiveValue(value: Any?): realm_value_t = allocator.primitiveTransport(value)

    /**
     * A null decimal gives the null transport. Otherwise a null transport is taken from the
     * allocator and then set to the value's low and high parts, so it is freed with the rest.
     */
    fun decimalValue(value: Decimal128Value?): realm_value_t =
        if (value == null) nullValue() else allocator.nullTransport().also { it.setDecimal128(value.low, value.high) }

    /**
     * binaryValue and byteArrayValue share bytesValue, and boolValue shares booleanValue.
     * decimal128Value and bsonDecimalValue use the allocator's own decimal128 transport, apart
     * from decimalValue's Decimal128Value path.
     */
    fun binaryValue(value: ByteArray?): realm_value_t = bytesValue(value)
    fun boolValue(value: Boolean?): realm_value_t = booleanValue(value)
    fun bsonDecimalValue(value: BsonDecimal128?): realm_value_t = allocator.decimal128Transport(value)

    fun decimal128Value(value: BsonDecimal128?): realm_value_t = bsonDecimalValue(value)
    fun objectRefValue(value: Any?): realm_value_t = objectValue(value)

    /**
     * free, release and finish all end here.
     */
    fun close() = allocator.free()
    fun free() = close()
    fun release() = close()
    fun byteArrayValue(value: ByteArray?): realm_value_t = bytesValue(value)
    fun realmDecimalValue(value: Decimal128Value?): realm_value_t = decimalValue(value)
    fun finish() = close()

    // The same values under the transport names some models use.
    fun nullTransport(): realm_value_t = nullValue()
    fun stringTransport(value: String?): realm_value_t = stringValue(value)
    fun bytesTransport(value: ByteArray?): realm_value_t = bytesValue(value)
    fun longTransport(value: Long?): realm_value_t = longValue(value)
    fun booleanTransport(value: Boolean?): realm_value_t = booleanValue(value)
    fun timestampTransport(value: Any?): realm_value_t = timestampValue(value)
    fun floatTransport(value: Float?): realm_value_t = floatValue(value)
    fun doubleTransport(value: Double?): realm_value_t = doubleValue(value)
    fun decimalTransport(value: Decimal128Value?): realm_value_t = decimalValue(value)
    fun objectTransport(value: Any?): realm_value_t = objectValue(value)
}
