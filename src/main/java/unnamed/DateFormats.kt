package unnamed

import android.content.Context
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/** Date texts of the workout screens, in the default locale. */
object DateFormats {
    /** Day, month and year, e.g. "Mar 4, 2024". */
    @JvmField
    val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    /** Date and time of day (12/24-hour as the device is set) in the given time zone, or the device's when it is null. */
    @JvmStatic
    fun formatDate(context: Context, date: Date?, timeZoneId: String?): String {
        if (date == null) return ""
        val zone = if (timeZoneId != null) TimeZone.getTimeZone(timeZoneId) else TimeZone.getDefault()
        val day = DateFormat.getDateInstance(DateFormat.MEDIUM)
        val time = android.text.format.DateFormat.getTimeFormat(context)
        day.timeZone = zone
        time.timeZone = zone
        return day.format(date) + " " + time.format(date)
    }
}
