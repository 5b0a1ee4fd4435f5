package unnamed

/**
 * Passes [delayMillis] to the owner's coordinator: as the second argument when
 * [reversed] is false, as the first one when it is true.
 */
class DelayedSeekCoroutine(
    private val reversed: Boolean,
    private val owner: SeekOwner,
    private val delayMillis: Long,
) {

    /**
     * The other argument is always zero, and the call finishes before invoke returns.
     */
    suspend operator fun invoke() {
        val coordinator = owner.coordinator
        if (!reversed) {
            coordinator.dispatchPreFling(0, delayMillis)
        } else {
            coordinator.dispatchPreFling(delayMillis, 0)
        }
    }
}
