package unnamed

import io.github.xilinjia.krdb.types.RealmInstant

import java.util.Date

/** Converts between Date and the stored point in time. */
object RealmInstantConverter {
    /** Also a RealmInstant, so the store takes it as a timestamp where it is a query argument. */
    private data class Instant(override val epochSeconds: Long, override val nanosecondsOfSecond: Int) : DateHolder, RealmInstant {
        override fun compareTo(other: RealmInstant): Int = compareValuesBy(this, other, { it.epochSeconds }, { it.nanosecondsOfSecond })
    }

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
