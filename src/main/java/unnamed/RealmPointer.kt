package unnamed

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.NativePointer
import io.github.xilinjia.krdb.internal.interop.realm_class_info_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI

/** An open realm that stored objects belong to; two pointers to one realm handle are equal. */
class RealmPointer(ptr: Long) : LongPointerWrapper<Any>(ptr) {

    fun realmPointer(): RealmPointer = this

    fun schemaMetadata(): RealmPointer = this

    /** The class named name of this realm, or null when the schema has none. */
    fun getClass(name: String?): ClassMetadata? {
        if (name == null) return null
        val found = BooleanArray(1)
        val info = realm_class_info_t()
        realmcJNI.realm_find_class(ptr, name, found, info.a, info)
        return if (found[0]) ClassMetadata.of(this, name) else null
    }

    /** The name of the class with the given key. */
    fun classNameOf(classKey: Long): String {
        val info = realm_class_info_t()
        realmcJNI.realm_get_class(ptr, classKey, info.a, info)
        return realmcJNI.realm_class_info_t_name_get(info.a, info)
    }

    override fun equals(other: Any?): Boolean = other is RealmPointer && other.ptr == ptr

    override fun hashCode(): Int = ptr.hashCode()

    companion object {
        @JvmStatic
        fun of(realm: NativePointer<*>): RealmPointer = realm as? RealmPointer ?: RealmPointer((realm as LongPointerWrapper<*>).ptr)
    }
}
