package unnamed

/**
 * One step of the plate search: how many plates were added so far (depth), the weight per side still
 * missing in thousandths (remainder), and the plate counts that reach it.
 */
class PlateSearchNode(@JvmField val depth: Int, @JvmField val remainder: Int, @JvmField val counts: IntArray)
