package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_value_t

/**
 * The values handed to the store for one write, freed together by close(). The tag byte only
 * names the call site.
 */
class ArgsBuffer(@JvmField val tag: Byte = 0) {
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

    fun decimalValue(value: Decimal128Value?): realm_value_t =
        if (value == null) nullValue() else allocator.nullTransport().also { it.setDecimal128(value.low, value.high) }

    fun close() = allocator.free()
}
