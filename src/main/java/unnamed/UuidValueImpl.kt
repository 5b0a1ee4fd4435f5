/*
 * Wraps 16 bytes as a UUID that can be compared, hashed and printed; from() writes the most
 * significant then the least significant 64 bits, and toUuid reads them back in that order.
 */
package unnamed

import java.nio.ByteBuffer
import java.util.UUID

/** A UUID value of the store held as its 16 bytes. */
class UuidValueImpl(override val bytes: ByteArray) : UuidValue, Comparable<UuidValueImpl> {
    init {
        // Any other length fails here with IllegalArgumentException.
        require(bytes.size == 16) { "A UUID has 16 bytes, not ${bytes.size}" }
    }

    fun toUuid(): UUID = ByteBuffer.wrap(bytes).let { UUID(it.long, it.long) }

    override fun compareTo(other: UuidValueImpl): Int = toUuid().compareTo(other.toUuid())

    /**
     * Compares contents rather than array identity, in step with contentHashCode below.
     */
    override fun equals(other: Any?): Boolean = other is UuidValueImpl && other.bytes.contentEquals(bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = toUuid().toString()

    companion object {
        @JvmStatic
        fun from(uuid: UUID): UuidValueImpl =
            UuidValueImpl(ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits).array())

        @JvmStatic
        fun random(): UuidValueImpl = from(UUID.randomUUID())
    }
}
