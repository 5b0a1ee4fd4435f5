/*
 * An immutable record of one value measured on the server, with its dates and visibility flag.
 */
package unnamed

import java.util.Date

@Annotated
data class ServerMeasuredValue(
    val id: String,
    val created: Date?,
    val lastChanged: Date,
    val startDate: Date?,
    val value: Float?,
    val isHidden: Boolean,
    val measurementTypeValue: String?
)
