package unnamed

/**
 * Each link is optional; a missing one stays null rather than empty.
 */
data class SharingLinks(
    val user: LinkDto? = null,
    val template: LinkDto? = null,
    val log: LinkDto? = null
)
