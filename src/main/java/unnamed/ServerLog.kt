/*
 * Immutable data class holding a log's ID, timestamps, per-key name map, flags, access, reminder,
 * image, date range, timezone and type, typed as a RequestBody over LogLinks and LogEmbeds.
 */
package unnamed

import java.util.Date

@Annotated
data class ServerLog(

    val id: String,
    val created: Date?,
    val lastChanged: Date?,
    @field:IncludeNull
    val name: Map<String, String>?,

    val isArchived: Boolean,
    val isGlobal: Boolean,
    val access: String,
    @field:IncludeNull
    val reminderMinutesBefore: Int?,
    @field:IncludeNull
    val image: ServerFile?,
    val startDate: Date?,
    val endDate: Date?,
    val timezoneId: String?,
    val logType: String,
    val isHidden: Boolean

): RequestBody<LogLinks, LogEmbeds>()
