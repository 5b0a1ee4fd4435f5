package unnamed

import java.util.Date

/** Converts between Date and the stored point in time. */
object RealmInstantConverter {
    private data class Instant(override val epochSeconds: Long, override val nanosecondsOfSecond: Int) : DateHolder

    @JvmStatic
    fun of(epochSeconds: Long, nanosecondsOfSecond: Int): DateHolder = Instant(epochSeconds, nanosecondsOfSecond)

    @JvmStatic
    fun fromDate(date: Date): DateHolder {
        val millis = date.time
        return Instant(Math.floorDiv(millis, 1000L), Math.floorMod(millis, 1000L).toInt() * 1_000_000)
    }

    @JvmStatic
    fun toDate(instant: DateHolder): Date = Date(instant.epochSeconds * 1000L + instant.nanosecondsOfSecond / 1_000_000)
}
