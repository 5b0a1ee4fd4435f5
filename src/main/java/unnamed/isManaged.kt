package unnamed

/** Whether this model object is stored. */
fun WorkTask.isManaged(): Boolean = ObjectState.isManaged(this)
