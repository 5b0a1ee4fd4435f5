/*
 * Snapshots one class of an open realm through the krdb JNI bindings: of looks the class up by
 * name, reads its key, then reads one record per stored and computed property into a list. Lookups
 * search that list linearly, by stored or public name or by property key, and throw
 * IllegalArgumentException naming the class when nothing matches; every name lookup goes through
 * propertyByName and every key lookup through propertyAt.
 */
package unnamed

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.NativePointer
import io.github.xilinjia.krdb.internal.interop.realm_class_info_t
import io.github.xilinjia.krdb.internal.interop.realm_property_info_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI

/**
 * A class of an open realm with its key and the keys of its properties, read from the store.
 * Properties are found by their stored or public name.
 */
class ClassMetadata(
    @JvmField val className: String,
    @JvmField val classKey: Long,
    @JvmField val primaryKeyName: String,
    @JvmField val flags: Int,
    @JvmField val properties: List<NativePropertyRef>,
) {
    /**
     * Bit 1 of the class flags marks an embedded class, the same bit ClassSpec reads.
     */
    val isEmbedded: Boolean get() = flags and 1 != 0

    val primaryKeyProperty: NativePropertyRef?
        get() = if (primaryKeyName.isEmpty()) null else properties.firstOrNull { it.name == primaryKeyName }

    val primaryKey: NativePropertyRef? get() = primaryKeyProperty

    /**
     * The first property whose stored or public name matches wins, so a public name equal to
     * another property's stored name resolves to whichever comes first.
     */
    fun getOrNull(name: String): NativePropertyRef? = properties.firstOrNull { it.name == name || it.publicName == name }

    fun propertyByName(name: String): NativePropertyRef =
        getOrNull(name) ?: throw IllegalArgumentException("Schema for type '$className' doesn't contain a property named '$name'")

    fun getProperty(name: String): NativePropertyRef = propertyByName(name)

    fun property(name: String): NativePropertyRef = propertyByName(name)

    fun propertyKey(name: String): Long = propertyByName(name).key

    fun propertyAt(key: Long): NativePropertyRef =
        properties.firstOrNull { it.key == key } ?: throw IllegalArgumentException("Schema for type '$className' has no property with key $key")

    fun getPropertyByKey(key: Long): NativePropertyRef = propertyAt(key)

    fun propertyByKey(key: Long): NativePropertyRef = propertyAt(key)

    fun getPropertyByColumnKey(key: Long): NativePropertyRef = propertyAt(key)

    companion object {

        /** Reads the class named className of the realm. */
        @JvmStatic
        fun of(realm: NativePointer<*>, className: String): ClassMetadata {
            val realmPtr = (realm as LongPointerWrapper<*>).ptr
            val info = realm_class_info_t()
            val found = BooleanArray(1)
            realmcJNI.realm_find_class(realmPtr, className, found, info.a, info)
            if (!found[0]) throw IllegalArgumentException("Schema does not contain a class named '$className'")
            val classKey = realmcJNI.realm_class_info_t_key_get(info.a, info)
            // The loop covers stored and computed properties together: 3 stored and 1 computed
            // give indexes 0 to 3.
            val count = realmcJNI.realm_class_info_t_num_properties_get(info.a, info) +
                realmcJNI.realm_class_info_t_num_computed_properties_get(info.a, info)
            val props = (0 until count.toInt()).map { i ->
                val p = realm_property_info_t()
                realmcJNI.realm_get_property_at(realmPtr, classKey, i, p.a, p)
                NativePropertyRef.of(p.name, p.public_name, p.type, p.collection_type, p.link_target, p.link_origin_property_name, p.key, p.flags)
            }
            return ClassMetadata(className, classKey, realmcJNI.realm_class_info_t_primary_key_get(info.a, info),
                realmcJNI.realm_class_info_t_flags_get(info.a, info), props)
        }
    }
}
