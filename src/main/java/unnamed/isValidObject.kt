package unnamed

/** Whether this model object is usable: stored and not deleted, or unmanaged. */
fun WorkTask.isValidObject(): Boolean = ObjectState.isValid(this)
