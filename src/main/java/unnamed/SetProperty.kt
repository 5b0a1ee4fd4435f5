package unnamed

/** A set property of the public schema. */
class SetProperty(storageType: RealmValueType, isNullable: Boolean) : PropertyTypeBase(storageType, isNullable)
