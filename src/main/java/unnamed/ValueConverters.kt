/*
 * Builds object-id and UUID store values straight from raw bytes; the alias methods forward to
 * objectIdValue and uuidValue, and DEFAULT, shared and typeExpanded all hold one instance.
 */
package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_value_t

/** Makes store values of object ids and UUIDs from their bytes. */
class ValueConverters {
    /**
     * Unlike ValueAllocator's makers, these values are not recorded anywhere, so that allocator's
     * free() does not delete them.
     */
    fun objectIdValue(bytes: ByteArray): realm_value_t = realm_value_t().also { it.setObjectId(bytes) }

    fun uuidValue(bytes: ByteArray): realm_value_t = realm_value_t().also { it.setUuid(bytes) }

    fun objectIdTransport(bytes: ByteArray) = objectIdValue(bytes)
    fun toObjectIdValue(bytes: ByteArray) = objectIdValue(bytes)
    fun uuidTransport(bytes: ByteArray) = uuidValue(bytes)
    fun toUuidValue(bytes: ByteArray) = uuidValue(bytes)

    companion object {
        @JvmField
        val DEFAULT = ValueConverters()

        @JvmField
        val shared = DEFAULT

        @JvmField
        val typeExpanded = DEFAULT
    }
}
