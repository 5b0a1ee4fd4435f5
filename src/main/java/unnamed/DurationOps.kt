/*
 * Encodes durations as longs, and does addition, negation, comparison and millisecond conversion
 * by decoding to Duration, computing there and re-encoding, so Java callers pass plain longs.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Duration arithmetic on the encoded long form (nanoseconds shifted left, or milliseconds shifted
 * left with the low bit set), done by kotlin.time.Duration.
 */
object DurationOps {
    private const val MAX_NANOS = 4611686018426999999L
    private const val MAX_MILLIS = 4611686018427387903L

    @JvmField
    val INFINITE: Long = encode(Duration.INFINITE)

    @JvmStatic
    fun decode(raw: Long): Duration = if (raw and 1L == 0L) (raw shr 1).nanoseconds else (raw shr 1).milliseconds

    /**
     * Bit 0 picks the unit: 1.5 s is 1_500_000_000 ns, inside ±MAX_NANOS, so it encodes as
     * 3_000_000_000 with bit 0 clear; larger magnitudes fall back to milliseconds with bit 0 set,
     * and infinity uses the largest millisecond magnitude.
     */
    @JvmStatic
    fun encode(duration: Duration): Long = when {
        duration.isInfinite() -> ((if (duration.isPositive()) MAX_MILLIS else -MAX_MILLIS) shl 1) + 1
        duration.inWholeNanoseconds in -MAX_NANOS..MAX_NANOS -> duration.inWholeNanoseconds shl 1
        else -> (duration.inWholeMilliseconds shl 1) + 1
    }

    @JvmStatic
    fun plus(a: Long, b: Long): Long = encode(decode(a) + decode(b))

    @JvmStatic
    fun negate(raw: Long): Long = encode(-decode(raw))

    @JvmStatic
    fun compare(a: Long, b: Long): Int = decode(a).compareTo(decode(b))

    @JvmStatic
    fun toMillis(raw: Long): Long = decode(raw).inWholeMilliseconds

    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = a == b
}
