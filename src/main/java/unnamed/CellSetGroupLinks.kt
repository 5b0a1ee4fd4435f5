/*
 * Holds an optional link to a measurement, null until set.
 */
package unnamed

import androidx.annotation.Keep as DataModel

@DataModel
data class CellSetGroupLinks(
    var measurement: HalLink? = null
)
