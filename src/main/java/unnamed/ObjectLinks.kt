package unnamed

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import kotlin.reflect.KClass

/** Turns stored objects into model objects. */
object ObjectLinks {
    /** The model object at the link (class key, object key) of realm, as an object of type. */
    @JvmStatic
    fun resolve(link: Pair<Long, Long>, type: KClass<*>, mediator: CompanionRegistry, realm: RealmPointer): ManagedObjectWrapper? {
        val objectPointer = realmcJNI.realm_get_object(realm.ptr, link.first, link.second)
        return instantiate(ObjectRef.of(realm.classNameOf(link.first), realm, objectPointer), type) as? ManagedObjectWrapper
    }

    /**
     * The model object of a stored object. A class with a companion gets a new instance that reads
     * and writes the store; any other model class gets a copy of the stored values.
     */
    @JvmStatic
    fun instantiate(ref: ObjectRef, type: KClass<*>): Any {
        val companion = CompanionRegistry.companionOf(type)
        if (companion == null) return SourceModels.load(ref, type)
        val instance = companion.newInstance()
        (instance as ManagedObjectWrapper).setObjectRef(ref)
        return instance
    }

    /** The stored object at objectPointer of realm. */
    @JvmStatic
    fun refOf(realm: RealmPointer, objectPointer: Long): ObjectRef =
        ObjectRef.of(realm.classNameOf(realmcJNI.realm_object_get_table(objectPointer)), realm, objectPointer)

    @JvmStatic
    fun pointerOf(ref: ObjectRef): LongPointerWrapper<*> = ref.objectPointer
}
