package unnamed

/** The type of a property in the public schema: its value type and whether it is nullable. */
abstract class PropertyTypeBase(@JvmField val storageType: RealmValueType, @JvmField val isNullable: Boolean)
