package unnamed

/** A single-value property of the public schema, with its key and index flags. */
class PrimaryKeyProperty(
    storageType: RealmValueType,
    isNullable: Boolean,
    @JvmField val primaryKey: Boolean,
    @JvmField val indexed: Boolean,
    @JvmField val fullTextIndexed: Boolean,
) : PropertyTypeBase(storageType, isNullable)
