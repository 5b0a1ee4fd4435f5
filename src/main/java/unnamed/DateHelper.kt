package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * Small view and date helpers: dp to pixels with the system display density, text auto-sizing and
 * day counts.
 */
object DateHelper {
    /** dp to pixels with the system density, not rounded: 24 dp at density 2.0 gives 48.0. */
    @JvmStatic
    fun dpToPx(dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

    @JvmStatic
    fun toPx(dp: Number): Float = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Number): Float = dpToPx(dp)

    @JvmStatic
    fun toDp(dp: Number): Float = dpToPx(dp)

    @JvmStatic
    fun toPixels(dp: Number): Float = dpToPx(dp)

    @JvmStatic
    fun dpToPixels(dp: Number): Float = dpToPx(dp)

    /** Lets the text shrink to fit, choosing only among the given sizes (in sp). */
    @JvmStatic
    fun setAutoSizePresets(textView: TextView, vararg sizesSp: Int) {
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(textView, sizesSp, TypedValue.COMPLEX_UNIT_SP)
    }

    /** Whole days from start to end (negative when end is earlier); 47 hours count as 1 day. */
    @JvmStatic
    fun daysBetween(start: Date, end: Date): Int =
        TimeUnit.MILLISECONDS.toDays(end.time - start.time).toInt()

    /**
     * Days from start to end for calendars set to the start of a day; rounded, so a day shortened
     * or lengthened by a daylight saving change still counts as one.
     */
    @JvmStatic
    fun daysBetween(start: Calendar, end: Calendar): Int =
        ((end.timeInMillis - start.timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble()).roundToLong().toInt()

    /** Moves calendar by days (back when negative) and returns the date it then holds. */
    @JvmStatic
    fun shiftDays(calendar: Calendar, days: Int): Date {
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return calendar.time
    }

    /** Sets calendar to the start of its day (hour, minute, second and millisecond 0). */
    @JvmStatic
    fun truncateToDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0); calendar.set(Calendar.MINUTE, 0); calendar.set(Calendar.SECOND, 0); calendar.set(Calendar.MILLISECOND, 0)
    }

    /** True when date falls on a day before today (any time today is not before today). */
    @JvmStatic
    fun isBeforeToday(date: Date): Boolean =
        date.before(Calendar.getInstance().apply { truncateToDay(this) }.time)

    /** True when date falls on a Saturday or a Sunday. */
    @JvmStatic
    fun isWeekend(date: Date): Boolean =
        Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK).let { it == Calendar.SATURDAY || it == Calendar.SUNDAY }

    /** Moves calendar by months (back when negative) and returns the date it then holds. */
    @JvmStatic
    fun addMonths(calendar: Calendar, months: Int): Date {
        calendar.add(Calendar.MONTH, months)
        return calendar.time
    }
}
