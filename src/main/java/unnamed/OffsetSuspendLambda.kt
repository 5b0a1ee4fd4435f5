package unnamed

internal class OffsetSuspendLambda(
    private val offsetOwner: OffsetOwner,
    private val offsetX: Float,
    private val offsetY: Float
) {
    /**
     * Masking y keeps its sign extension from overwriting x in the high half.
     */
    suspend fun run() {
        // Packs both coordinates into one Long: x in the high 32 bits, y in the low 32 bits
        val packedOffset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
        OffsetAnimations.animateOffset(offsetOwner.offsetState, packedOffset)
    }
}
