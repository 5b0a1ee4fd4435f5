package unnamed

/** An object id value of the store: its 12 bytes. */
interface ObjectIdValue {
    fun toByteArray(): ByteArray

    fun toBytes(): ByteArray = toByteArray()

    fun bytes(): ByteArray = toByteArray()
}
