/*
 * Both functions ask ManagedObjectWrapper for the stored object's reference and use the identity
 * hash when there is none. An invalid reference makes realmHashCode use identity too, while
 * realmToString prints INVALID. The other four only forward under other names.
 */
package unnamed

/** equals / hashCode / toString of model objects: by stored object while managed, by identity otherwise. */
object RealmObjectFactory {
    @JvmStatic
    fun realmHashCode(obj: Any): Int {
        val ref = (obj as? ManagedObjectWrapper)?.getObjectRef() ?: return System.identityHashCode(obj)
        return if (ref.isValid()) ref.hashCode() else System.identityHashCode(obj)
    }

    @JvmStatic
    fun realmToString(obj: Any): String {
        val name = obj::class.simpleName
        // Identity hash 255, for example, prints as Name{unmanaged}@ff.
        val ref = (obj as? ManagedObjectWrapper)?.getObjectRef() ?: return "$name{unmanaged}@${Integer.toHexString(System.identityHashCode(obj))}"
        return if (ref.isValid()) "$name{state:VALID, ${ref}}" else "$name{state:INVALID}"
    }

    @JvmStatic fun computeHashCode(obj: Any): Int = realmHashCode(obj)
    @JvmStatic fun hashCodeOf(obj: Any): Int = realmHashCode(obj)
    @JvmStatic fun toStringOf(obj: Any): String = realmToString(obj)
    @JvmStatic fun toDebugString(obj: Any): String = realmToString(obj)
}
