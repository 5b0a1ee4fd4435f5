package unnamed

import java.util.Date

/**
 * What the log-measurement dialog shows: the value text in the user's units, the date, the
 * value's format, the user whose units apply, whether saving is allowed, and whether an existing
 * measurement is being changed.
 */
data class MeasurementInputState(
    val valueText: String?,
    val date: Date,
    val measurementType: MeasurementFormat?,
    val settings: User?,
    val saveAvailable: Boolean,
    val isUpdating: Boolean,
)
