package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * A draw context's size for Java code, which can't name the members of Kotlin value classes: packed
 * in a long, the width's float bits high and the height's low (MultiRoleAdapter's draw transform).
 */
object DrawContextSizes {
    @JvmStatic
    fun size(context: DrawContext): Long {
        val size = context.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun setSize(context: DrawContext, size: Long) {
        context.size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
    }
}
