package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a handler's block (WearSyncManager's timer handler: a WorkoutRepository holding its scope
 * and block) on each event of the flow it is subscribed to; close() ends the subscription.
 */
class EventObserver(@JvmField val handler: WorkoutRepository) : AutoCloseable {
    @JvmField
    var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    fun onEvent() {
        val block = handler.secondary as suspend () -> Unit
        (handler.primary as kotlinx.coroutines.CoroutineScope).launch { block() }
    }

    override fun close() {
        job?.cancel()
    }
}
