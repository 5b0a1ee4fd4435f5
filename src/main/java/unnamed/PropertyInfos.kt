package unnamed

/** Builds the property declarations of a model class's schema (the same as PropertyFactory). */
object PropertyInfos {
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
    ): PropertySpec = PropertyFactory.create(name, publicName, type, collectionType, linkTarget, linkOriginPropertyName, isNullable, isPrimaryKey, isIndexed)

    /** The same, with the linked model class in place of its stored name. */
    @JvmStatic
    fun create(
        name: String,
        publicName: String,
        type: PropertyType,
        collectionType: CollectionType,
        linkTarget: kotlin.reflect.KClass<*>,
        linkOriginPropertyName: String,
        isNullable: Boolean,
        isPrimaryKey: Boolean,
        isIndexed: Boolean,
    ): PropertySpec = create(name, publicName, type, collectionType, CompanionRegistry.classNameOf(linkTarget), linkOriginPropertyName, isNullable, isPrimaryKey, isIndexed)
}
