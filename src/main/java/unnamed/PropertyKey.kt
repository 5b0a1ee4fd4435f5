package unnamed

/** The key of a property, compared with the key of the primary key property before a write. */
class PropertyKey(@JvmField val key: Long) {
    val value: Long get() = key
    val columnKey: Long get() = key

    override fun equals(other: Any?): Boolean = other is PropertyKey && other.key == key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "PropertyKey($key)"

    companion object {
        @JvmStatic
        fun matches(key: Long, primaryKey: PropertyKey): Boolean = key == primaryKey.key

        @JvmStatic
        fun isPrimaryKey(key: Long, primaryKey: PropertyKey): Boolean = matches(key, primaryKey)

        @JvmStatic
        fun isPrimaryKeyColumn(key: Long, primaryKey: PropertyKey): Boolean = matches(key, primaryKey)

        @JvmStatic
        fun equalsKey(key: Long, primaryKey: PropertyKey): Boolean = matches(key, primaryKey)
    }
}
