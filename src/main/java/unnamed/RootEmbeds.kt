/*
 * Mutable holder of an optional user and three lists, all null by default.
 */
package unnamed

@Annotated
internal data class RootEmbeds(
    var currentUser: ServerUser? = null,
    var measurement: List<ServerMeasurement>? = null,
    var template: List<ServerLog>? = null,
    var metric: List<ServerMetric>? = null
)
