/*
 * Turns a schema property's nine declared parts into a PropertySpec whose key stays at its default
 * of -1 until the store has the class.
 */
package unnamed

/** Builds the property declarations of a model class's schema. */
object PropertyFactory {
    @JvmStatic
    fun create(
        name: String,
        publicName: String,
        type: PropertyType,
        collectionType: CollectionType,
        linkTarget: String?,
        linkOriginPropertyName: String,
        isNullable: Boolean,
        isPrimaryKey: Boolean,
        isIndexed: Boolean,
    ): PropertySpec = PropertySpec(name, publicName, type, collectionType, linkTarget, linkOriginPropertyName, isNullable, isPrimaryKey, isIndexed)

    /**
     * Only forwards to create with the same arguments in the same order, so changes to how specs
     * are built belong there.
     */
    @JvmStatic
    fun createProperty(
        name: String,
        publicName: String,
        type: PropertyType,
        collectionType: CollectionType,
        linkTarget: String?,
        linkOriginPropertyName: String,
        isNullable: Boolean,
        isPrimaryKey: Boolean,
        isIndexed: Boolean,
    ): PropertySpec = create(name, publicName, type, collectionType, linkTarget, linkOriginPropertyName, isNullable, isPrimaryKey, isIndexed)
}
