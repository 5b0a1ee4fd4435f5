package unnamed

/**
 * Yields the ids held by a [SearchCoroutine]: first its extra ids, then the ids of the set bits
 * in the lower word, then those in the upper word, counted from its offset.
 */
class BitmaskFlowCollector(val bitmask: SearchCoroutine) {

    /**
     * Example: with offset 100, lowerBits 0b101 and upperBits 1, this yields the extra ids, then
     * 100, 102 and 164.
     */
    suspend fun SequenceBuilder<Long>.collect() {
        // Extra ids come first, in array order
        val extraIds = bitmask.extraIds
        if (extraIds != null) {
            for (id in extraIds) {
                yieldValue(id)
            }
        }

        // A zero word is skipped without scanning its 64 bits.
        if (bitmask.lowerBits != 0L) {
            for (bit in 0 until 64) {
                if ((bitmask.lowerBits and (1L shl bit)) != 0L) {
                    yieldValue(bitmask.offset + bit)
                }
            }
        }

        if (bitmask.upperBits != 0L) {
            for (bit in 0 until 64) {
                if (((1L shl bit) and bitmask.upperBits) != 0L) {
                    yieldValue(bitmask.offset + bit + 64L)
                }
            }
        }
    }
}
