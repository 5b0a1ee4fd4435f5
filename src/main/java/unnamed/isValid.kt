package unnamed

/** Whether this model object is usable: stored and not deleted, or unmanaged. */
fun ManagedObjectWrapper.isValid(): Boolean = ObjectState.isValid(this)
