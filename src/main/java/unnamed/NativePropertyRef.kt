/*
 * Holds a property as the store reports it, with its key, and unpacks bits 1, 2 and 4 of
 * storeFlags into PropertySpec's three boolean arguments; of() builds one from raw codes.
 */
package unnamed

/** A property as the store reports it back, with its key. */
class NativePropertyRef(
    name: String,
    publicName: String,
    type: PropertyType,
    collectionType: CollectionType,
    linkTarget: String?,
    linkOriginPropertyName: String,
    key: Long,
    @JvmField val storeFlags: Int,
) : PropertySpec(
    name, publicName, type, collectionType, linkTarget, linkOriginPropertyName,
    storeFlags and 1 != 0, storeFlags and 2 != 0, storeFlags and 4 != 0, key,
) {
    companion object {
        /**
         * An empty linkTarget becomes null, and flags 5 gives true, false, true for the three
         * booleans.
         */
        @JvmStatic
        fun of(name: String, publicName: String, type: Int, collectionType: Int, linkTarget: String, linkOrigin: String, key: Long, flags: Int): NativePropertyRef =
            NativePropertyRef(name, publicName, PropertyType.of(type), CollectionType.of(collectionType), linkTarget.ifEmpty { null }, linkOrigin, key, flags)
    }
}
