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
}
