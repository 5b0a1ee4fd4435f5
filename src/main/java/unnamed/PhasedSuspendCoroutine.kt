/*
 * Waits on the owner state's readiness for phase 0 or 1, otherwise on awaitStart.
 */
package unnamed

class PhasedSuspendCoroutine(
    private val owner: CoroutineOwner,
    private val phase: Byte,
) {

    suspend operator fun invoke() {
        when (phase.toInt()) {
            0, 1 -> owner.state.awaitReady()
            else -> owner.awaitStart()
        }
    }
}
