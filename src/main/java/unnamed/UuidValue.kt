package unnamed

/** A UUID value of the store: its 16 bytes. */
interface UuidValue {
    val bytes: ByteArray
}
