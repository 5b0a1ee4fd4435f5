package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_version_id_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI

/** Whether a model object is stored, and the version of the realm it was read at. */
object RealmObjects {
    @JvmStatic
    fun isManaged(obj: Any?): Boolean = ObjectState.isManaged(obj)

    /** The version of the realm holding obj; null for an unmanaged object. */
    @JvmStatic
    fun versionOf(obj: Any?): Long? {
        val ref = (obj as? ManagedObjectWrapper)?.getObjectRef() ?: return null
        val version = realm_version_id_t()
        realmcJNI.realm_get_version_id(ref.owner.ptr, BooleanArray(1), version.a, version)
        return realmcJNI.realm_version_id_t_version_get(version.a, version)
    }

    /** obj (a stored object or result) as something a migration deletes from its realm. */
    @JvmStatic
    fun asDeletable(obj: Any?): io.github.xilinjia.krdb.Deleteable = obj as io.github.xilinjia.krdb.Deleteable
}
