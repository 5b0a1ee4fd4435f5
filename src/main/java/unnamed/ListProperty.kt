package unnamed

/** A list property of the public schema; computed for backlinks. */
class ListProperty(storageType: RealmValueType, isNullable: Boolean, @JvmField val isComputed: Boolean) : PropertyTypeBase(storageType, isNullable)
