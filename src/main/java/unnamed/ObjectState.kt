package unnamed

/** Whether a model object is stored, and whether it is still usable. */
object ObjectState {
    @JvmStatic
    fun isManaged(obj: Any?): Boolean = (obj as? ManagedObjectWrapper)?.getObjectRef() != null

    /** A stored object is valid while its realm is open and it was not deleted; an unmanaged one always is. */
    @JvmStatic
    fun isValid(obj: Any?): Boolean {
        val ref = (obj as? ManagedObjectWrapper)?.getObjectRef() ?: return obj != null
        return ref.isValid()
    }

    @JvmStatic
    fun isValidObject(obj: Any?): Boolean = isValid(obj)
}
