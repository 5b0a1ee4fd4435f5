// Stand-in for krdb (renamed Realm Kotlin, not served here): a point in time, seconds and
// nanoseconds since the epoch. from(...) is also reachable as a(...), its renamed form.
package io.github.xilinjia.krdb.types

interface RealmInstant : Comparable<RealmInstant> {
    val epochSeconds: Long
    val nanosecondsOfSecond: Int

    companion object {
        @JvmStatic
        fun from(epochSeconds: Long, nanosecondOfSecond: Int): RealmInstant = Instant(epochSeconds, nanosecondOfSecond)

        @JvmStatic
        fun a(epochSeconds: Long, nanosecondOfSecond: Int): RealmInstant = from(epochSeconds, nanosecondOfSecond)
    }

    private data class Instant(override val epochSeconds: Long, override val nanosecondsOfSecond: Int) : RealmInstant {
        override fun compareTo(other: RealmInstant): Int =
            compareValuesBy(this, other, { it.epochSeconds }, { it.nanosecondsOfSecond })

        override fun toString(): String = "RealmInstant(epochSeconds=$epochSeconds, nanosecondsOfSecond=$nanosecondsOfSecond)"
    }
}
