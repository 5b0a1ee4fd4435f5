package unnamed

/** The key of a property, compared with the key of the primary key property before a write. */
class PrimaryKey(@JvmField val key: Long) {
    val value: Long get() = key
    val columnKey: Long get() = key

    override fun equals(other: Any?): Boolean = other is PrimaryKey && other.key == key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "PrimaryKey($key)"

    companion object {
        @JvmStatic
        fun matches(key: Long, primaryKey: PrimaryKey): Boolean = key == primaryKey.key

        @JvmStatic
        fun isPrimaryKey(key: Long, primaryKey: PrimaryKey): Boolean = matches(key, primaryKey)

        @JvmStatic
        fun isPrimaryKeyColumn(key: Long, primaryKey: PrimaryKey): Boolean = matches(key, primaryKey)
    }
}
