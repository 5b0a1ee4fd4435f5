package unnamed

/** The key of a class of the store's schema. */
class NativeClassRef(@JvmField val key: Long) {
    override fun equals(other: Any?): Boolean = other is NativeClassRef && other.key == key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "NativeClassRef($key)"
}
