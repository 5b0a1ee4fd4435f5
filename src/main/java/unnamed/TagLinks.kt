package unnamed

/**
 * HAL links. measurement and folder may be absent, so they are null.
 */
@SerializableModel
internal data class TagLinks(
    val self: HalLink,
    val user: HalLink,
    val measurement: List<HalLink>?,
    val folder: List<HalLink>?
)
