/*
 * HAL links of a tag: self and user are always set, while measurement and folder are optional.
 */
package unnamed

import androidx.annotation.Keep as SerializableModel

@SerializableModel
data class TagLinks(
    val self: HalLink,
    val user: HalLink,
    val measurement: List<HalLink>?,
    val folder: List<HalLink>?
)
