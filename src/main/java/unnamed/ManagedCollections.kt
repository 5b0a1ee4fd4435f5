package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import kotlin.reflect.KClass

/**
 * The stored collections of managed objects, and the text of model objects (the models import it
 * as RealmUtil).
 */
object ManagedCollections {
    /** The stored list of ref's list property; kind tells what its elements are. */
    @JvmStatic
    fun <T : Any> managedList(ref: ObjectRef, property: PropertySpec, type: KClass<T>, kind: ElementKind, isSet: Boolean, isMixed: Boolean): ManagedPersistedList<T> {
        ref.checkValid()
        return ManagedPersistedList(ref, realmcJNI.realm_get_list(ref.objectPointer.ptr, property.key), property, type)
    }

    /** The stored set of ref's set property; kind tells what its elements are. */
    @JvmStatic
    fun <T : Any> managedSet(ref: ObjectRef, property: PropertySpec, type: KClass<T>, kind: ElementKind, isMixed: Boolean): ManagedPersistedSet<T> {
        ref.checkValid()
        return ManagedPersistedSet(ref, realmcJNI.realm_get_set(ref.objectPointer.ptr, property.key), property, type)
    }

    /** Writes the fields of value into target, a stored embedded object made for it. */
    @JvmStatic
    fun assignEmbedded(target: Any, value: Any, policy: UpdatePolicy, cache: MutableMap<Any?, Any?>) {
        ObjectCopier.fill(getObjectIdentifier(target), ObjectCopier.columnsOf(value), policy, cache)
    }

    /** Writes one store value into the property with the given key of ref's object. */
    @JvmStatic
    fun setValueTransport(ref: ObjectRef, propertyKey: Long, value: realm_value_t) {
        realmcJNI.realm_set_value(ref.objectPointer.ptr, propertyKey, value.a, value, false)
    }

    /** The stored dictionary of ref's dictionary property. */
    @JvmStatic
    fun <T : Any> managedDictionary(ref: ObjectRef, property: PropertySpec, type: KClass<T>, kind: ElementKind, isMixed: Boolean): PersistedDictionary<T?> {
        ref.checkValid()
        return ManagedPersistedDictionary(ref, realmcJNI.realm_get_dictionary(ref.objectPointer.ptr, property.key), property, type)
    }

    @JvmStatic
    fun describe(obj: Any): String = RealmObjectFactory.realmToString(obj)

    @JvmStatic
    fun objectToString(obj: Any): String = describe(obj)

    @JvmStatic
    fun objectHashCode(obj: Any): Int = RealmObjectFactory.realmHashCode(obj)

    @JvmStatic
    fun hashCodeOf(obj: Any): Int = objectHashCode(obj)

    @JvmStatic
    fun toStringOf(obj: Any): String = describe(obj)

    /** What identifies the stored object of obj (its class and object key); fails for an unmanaged object. */
    @JvmStatic
    fun getObjectIdentifier(obj: Any): ObjectRef =
        (obj as? ManagedObjectWrapper)?.getObjectRef() ?: throw IllegalStateException("Cannot get the identifier of an unmanaged object")

    /** The same, null for an unmanaged object. */
    @JvmStatic
    fun getObjectIdentifierOrNull(obj: Any): ObjectRef? = (obj as? ManagedObjectWrapper)?.getObjectRef()
}
