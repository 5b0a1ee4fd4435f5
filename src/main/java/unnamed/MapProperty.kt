package unnamed

/** A dictionary property of the public schema. */
class MapProperty(storageType: RealmValueType, isNullable: Boolean) : PropertyTypeBase(storageType, isNullable)
