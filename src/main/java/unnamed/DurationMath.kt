package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * kotlin.time.Duration arithmetic for Java callers (Java can't call the value class's mangled
 * members); a Duration is its raw long here, as the stdlib passes it.
 */
object DurationMath {
    @JvmStatic
    @JvmName("plus")
    fun plus(a: Duration, b: Duration): Duration = a + b

    @JvmStatic
    @JvmName("unaryMinus")
    fun unaryMinus(a: Duration): Duration = -a

    @JvmStatic
    @JvmName("toDuration")
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    @JvmName("infinite")
    fun infinite(): Duration = Duration.INFINITE

    @JvmStatic
    @JvmName("negInfinite")
    fun negInfinite(): Duration = -Duration.INFINITE
}
