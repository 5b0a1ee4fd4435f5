package unnamed

/**
 * Adds up the values returned by a suspending block.
 */
class FloatAccumulator(
    private val index: Int,
    private val block: suspend (Float) -> Float
) {
    var total = 0f
        private set

    /**
     * Each call adds block's result for f; total starts at 0 and is never reset.
     */
    suspend fun accumulate(f: Float) {
        total += block(f)
    }
}
