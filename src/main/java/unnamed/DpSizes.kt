package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/**
 * DpSize for Java callers (a value class, so Java sees only its packed long): width in the high
 * 32 bits and height in the low 32, each as float bits, as compose packs it.
 */
object DpSizes {
    @JvmStatic
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    /** The boxed DpSize of a packed value, for lists and composition locals. */
    @JvmStatic
    fun box(packed: Long): Any =
        DpSize(Dp(Float.fromBits((packed shr 32).toInt())), Dp(Float.fromBits(packed.toInt())))

    @JvmStatic
    fun unbox(size: Any): Long {
        val dpSize = size as DpSize
        return pack(dpSize.width.value, dpSize.height.value)
    }
}
