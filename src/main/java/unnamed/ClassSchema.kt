package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_class_info_t
import io.github.xilinjia.krdb.internal.interop.realm_property_info_t

/** A model class and its properties as declared to the store. */
class ClassSchema(@JvmField val classSpec: ClassSpec, @JvmField val properties: List<PropertySpec>) {
    val name: String get() = classSpec.name

    /** The class as the store's schema builder takes it. */
    fun toClassInfo(): realm_class_info_t = realm_class_info_t().also {
        it.setName(classSpec.name)
        it.setPrimary_key(classSpec.primaryKey)
        it.setNum_properties(properties.count { p -> !p.isComputed }.toLong())
        it.setNum_computed_properties(properties.count { p -> p.isComputed }.toLong())
        it.setKey(-1L)
        it.setFlags(classSpec.flags)
    }

    /** The properties as the store's schema builder takes them. */
    fun toPropertyInfos(): Array<realm_property_info_t> = properties.map { p ->
        realm_property_info_t().also {
            it.setName(p.name)
            it.setPublic_name(p.publicName)
            it.setType(p.type.nativeValue)
            it.setCollection_type(p.collectionType.nativeValue)
            it.setLink_target(p.linkTarget ?: "")
            it.setLink_origin_property_name(p.linkOriginPropertyName)
            it.setKey(-1L)
            it.setFlags(p.flags)
        }
    }.toTypedArray()
}
