package unnamed

/** The state of an ActionViewModel: whether an action is running. */
data class ActionState(val isLoading: Boolean)
