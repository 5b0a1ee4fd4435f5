package unnamed

import kotlin.math.roundToInt

/** Rounding to whole pixels (kotlin.math.roundToInt). */
object MathUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
