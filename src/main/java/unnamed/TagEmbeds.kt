/*
 * Holds an optional embedded user and measurement list, null by default.
 */
package unnamed

import unnamed.ServerMeasurement as CellTypeContainer
import androidx.annotation.Keep

@Keep
data class TagEmbeds(
    val user: ServerUser? = null,
    val measurement: List<CellTypeContainer>? = null
)
