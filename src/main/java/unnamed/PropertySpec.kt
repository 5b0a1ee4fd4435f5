package unnamed

/**
 * A property of a model class as declared to the store. key is the property's key once the
 * store has the class (-1 before).
 */
open class PropertySpec(
    @JvmField val name: String,
    @JvmField val publicName: String,
    @JvmField val type: PropertyType,
    @JvmField val collectionType: CollectionType,
    @JvmField val linkTarget: String?,
    @JvmField val linkOriginPropertyName: String,
    @JvmField val nullable: Boolean,
    @JvmField val isPrimaryKey: Boolean,
    @JvmField val isIndexed: Boolean,
    @JvmField val key: Long = -1L,
) {
    val columnKey: Long get() = key

    /** The flags under the names RealmClassImpl reads. */
    @JvmField val primaryKey: Boolean = isPrimaryKey
    @JvmField val indexed: Boolean = isIndexed
    @JvmField val fullTextIndexed: Boolean = false
    @JvmField val computed: Boolean = type == PropertyType.RLM_PROPERTY_TYPE_LINKING_OBJECTS

    val isComputed: Boolean get() = type == PropertyType.RLM_PROPERTY_TYPE_LINKING_OBJECTS

    /** The flags the store keeps: nullable 1, primary key 2, indexed 4. */
    val flags: Int get() = (if (nullable) 1 else 0) or (if (isPrimaryKey) 2 else 0) or (if (isIndexed) 4 else 0)

    override fun toString(): String = "PropertySpec($name, $type, $collectionType)"

    companion object {
        @JvmStatic
        fun flagsOf(nullable: Boolean, primaryKey: Boolean, indexed: Boolean): Int =
            (if (nullable) 1 else 0) or (if (primaryKey) 2 else 0) or (if (indexed) 4 else 0)
    }
}
