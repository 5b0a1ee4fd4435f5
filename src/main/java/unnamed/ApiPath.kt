package unnamed

/**
 * A server path of the user's API. hasId marks the path of one item, whose "{id}" stands for the
 * item's id.
 */
data class ApiPath(val path: String, val hasId: Boolean = false)
