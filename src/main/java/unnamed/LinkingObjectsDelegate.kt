package unnamed

import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.query.RealmResults
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A computed property: the objects of type whose list (named in the schema) holds this object.
 * Only a stored object has them.
 */
class LinkingObjectsDelegate<T : Any>(private val type: KClass<T>) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): RealmResults<T> {
        val ref = (thisRef as? ManagedObjectWrapper)?.getObjectRef() ?: throw IllegalStateException("Unmanaged objects don't support backlinks.")
        ref.checkValid()
        val backlink = ref.metadata.propertyByName(property.name)
        val source = ClassMetadata.of(ref.owner, backlink.linkTarget ?: CompanionRegistry.classNameOf(type))
        val results = realmcJNI.realm_get_backlinks(ref.objectPointer.ptr, source.classKey, source.propertyKey(backlink.linkOriginPropertyName))
        return ManagedResults(results, type, ref.owner)
    }
}
