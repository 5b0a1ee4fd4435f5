/*
 * Holds a user payload's embedded lists, one nullable list per kind; hasAnyItems is true when at
 * least one list is non-null and non-empty, so an all-null instance gives false.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class UserEmbeds(
    var measurement: List<ServerMeasurement>? = null,
    var template: List<ServerLog>? = null,
    var log: List<ServerLog>? = null,
    var tag: List<TagEmbed>? = null,
    var metric: List<ServerMetric>? = null,
    var folder: List<ServerFolder>? = null,
    var widget: List<ServerWidget>? = null,
    var measuredValue: List<ServerMeasuredValue>? = null
) {
    fun hasAnyItems(): Boolean {
        return listOf(measurement, template, log, tag, metric, folder, widget, measuredValue).any { !it.isNullOrEmpty() }
    }
}
