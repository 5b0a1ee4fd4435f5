package unnamed

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import kotlin.reflect.KClass

/** Model objects of stored objects reached by link or pointer, and what identifies them. */
object ObjectMapping {
    /** The model object of type that link (class key, object key) points at in realm. */
    @JvmStatic
    fun fromLink(link: Pair<Long, Long>, type: KClass<*>, mediator: CompanionRegistry, realm: RealmPointer): Any? =
        ObjectLinks.resolve(link, type, mediator, realm)

    /** The model object of type for the stored object at pointer in realm. */
    @JvmStatic
    fun fromPointer(pointer: LongPointerWrapper<Any>, type: KClass<*>, mediator: CompanionRegistry, realm: RealmPointer): Any =
        ObjectLinks.instantiate(ObjectLinks.refOf(realm, pointer.ptr), type)

    /** The stored object of obj (its class and object key); null for an unmanaged object. */
    @JvmStatic
    fun identityOf(obj: Any): ObjectRef? = ManagedCollections.getObjectIdentifierOrNull(obj)
}
