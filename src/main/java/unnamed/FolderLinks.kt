/*
 * Holds optional HalLink fields, single or listed per relation, all defaulting to null.
 */
package unnamed

@Annotated
data class FolderLinks(
    val self: HalLink? = null,
    val user: HalLink? = null,
    val child: List<HalLink>? = null,
    val measurement: List<HalLink>? = null,
    val template: List<HalLink>? = null,
    val tag: List<HalLink>? = null
)
