package unnamed

/** What identifies a stored model object: its stored object (class and object key); null when unmanaged. */
object ObjectKeys {
    @JvmStatic
    fun keyOf(obj: Any): ObjectRef? = (obj as? ManagedObjectWrapper)?.getObjectRef()
}
