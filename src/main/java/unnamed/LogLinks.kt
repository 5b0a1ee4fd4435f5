/*
 * Holds three optional HAL links for a log, each defaulting to null.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class LogLinks(
    var self: HalLink? = null,
    var user: HalLink? = null,
    var template: HalLink? = null
)
