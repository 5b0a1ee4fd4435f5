/*
 * Data record for a measurement from the server. It carries localized name and instruction maps,
 * notes, media, cell type configs and global and hidden flags, and is typed as a RequestBody with
 * MeasurementLinks.
 */
package unnamed

import java.util.Date

@Annotated
data class ServerMeasurement(
    val id: String,
    var created: Date?,
    @RuntimeMarker2
    val lastChanged: Date?,
    @RuntimeMarker2
    val name: Map<String, String>?,
    @RuntimeMarker2
    val instructions: Map<String, String>?,
    @RuntimeMarker2
    val notes: String?,
    @RuntimeMarker2
    val media: List<ServerFile>?,
    val cellTypeConfigs: List<ServerCellTypeConfig>?,
    val isGlobal: Boolean,
    private val measurementType: MeasurementType,
    val isHidden: Boolean
) : RequestBody<MeasurementLinks, Any>() {

    /**
     * Tells exercise and measurement kinds apart; the field that holds it is private to this
     * class.
     */
    enum class MeasurementType {
        EXERCISE,
        MEASUREMENT
    }
}
