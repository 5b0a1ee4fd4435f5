/*
 * Converts a Date to a RealmInstant as whole seconds plus nanoseconds and back, keeping only
 * millisecond precision.
 */
package unnamed

import io.github.xilinjia.krdb.types.RealmInstant
import java.util.Date

/** Converts between Date and the stored point in time (millisecond precision). */
object InstantDates {
    @JvmStatic
    fun toInstant(date: Date): RealmInstant {
        val millis = date.time
        // Floor division keeps the nanoseconds non-negative: -1500 ms gives -2 seconds and
        // 500,000,000 nanoseconds.
        return RealmInstant.from(Math.floorDiv(millis, 1000L), Math.floorMod(millis, 1000L).toInt() * 1_000_000)
    }

    @JvmStatic
    fun wrap(date: Date): RealmInstant = toInstant(date)

    @JvmStatic
    fun toDate(instant: RealmInstant): Date = Date(instant.epochSeconds * 1000L + instant.nanosecondsOfSecond / 1_000_000)
}
