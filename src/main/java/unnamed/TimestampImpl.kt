/*
 * Holds an instant as whole epoch seconds plus nanoseconds within that second, and compares,
 * equates and hashes it by those two numbers only.
 */
package unnamed

import io.github.xilinjia.krdb.types.RealmInstant

/** A point in time read from the store. */
class TimestampImpl(override val epochSeconds: Long, override val nanosecondsOfSecond: Int) : RealmInstant {
    /**
     * Copies both parts, so any RealmInstant becomes a TimestampImpl that is equal to it.
     */
    constructor(instant: RealmInstant) : this(instant.epochSeconds, instant.nanosecondsOfSecond)

    /**
     * Seconds decide first, and nanoseconds only break ties, so (5, 900) sorts before (6, 0).
     */
    override fun compareTo(other: RealmInstant): Int =
        compareValuesBy(this, other, { it.epochSeconds }, { it.nanosecondsOfSecond })

    override fun equals(other: Any?): Boolean =
        other is RealmInstant && other.epochSeconds == epochSeconds && other.nanosecondsOfSecond == nanosecondsOfSecond

    override fun hashCode(): Int = epochSeconds.hashCode() * 31 + nanosecondsOfSecond

    override fun toString(): String = "RealmInstant(epochSeconds=$epochSeconds, nanosecondsOfSecond=$nanosecondsOfSecond)"
}
