package unnamed

import androidx.annotation.Keep as DataModel
import unnamed.HalLink as LinkDto

/**
 * Optional links: single self, user and origin links, plus mutable lists for metric, metricCache,
 * folder and tag.
 */
@DataModel
data class MeasurementLinks(
    var self: LinkDto? = null,
    var user: LinkDto? = null,
    var origin: LinkDto? = null,
    var metric: MutableList<LinkDto>? = null,
    var metricCache: MutableList<LinkDto>? = null,
    var folder: MutableList<LinkDto>? = null,
    var tag: MutableList<LinkDto>? = null,
)
