package unnamed

/**
 * A shared link: its id, the type of the shared object ("log" or "template") and its url.
 */
data class LinkResponse(val id: String?, val type: String?, val url: String?)
