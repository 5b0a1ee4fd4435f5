// Stand-in for R8-renamed internals of compose ui-unit (Velocity's packing of x and y into one
// Long), which merged program code calls under this name.
package unnamed

object VelocityFactory {
    @JvmStatic
    fun create(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun format(packed: Long): String = "(${x(packed)}, ${y(packed)}) px/sec"
}
