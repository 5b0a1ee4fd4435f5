package unnamed

import unnamed.HalLink as LinkDto

/**
 * Optional user, template and log links, each defaulting to null.
 */
data class SharingLinks(
    val user: LinkDto? = null,
    val template: LinkDto? = null,
    val log: LinkDto? = null
)
