package unnamed

/**
 * A model object that may be stored. It keeps the reference to its stored object (null while
 * unmanaged) under one of several accessor names; each pair falls back to the next, so a model
 * overrides one pair and getObjectRef/setObjectRef reach it.
 */
interface ManagedObjectWrapper : WorkTask {
    fun getRealmReference(): ObjectRef? = null

    fun setRealmReference(ref: ObjectRef?) {}

    fun getRealmObject(): ObjectRef? = getRealmReference()

    fun setRealmObject(id: ObjectRef?) = setRealmReference(id)

    fun getManagedObject(): ObjectRef? = getRealmObject()

    fun setManagedObject(managedObject: ObjectRef?) = setRealmObject(managedObject)

    fun getObjectRef(): ObjectRef? = getManagedObject()

    fun setObjectRef(ref: ObjectRef?) = setManagedObject(ref)

    fun getObjectHandle(): ObjectRef? = getObjectRef()
}
