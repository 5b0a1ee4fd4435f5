package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector ResumableTask hands a flow: kind 8 takes SyncCoordinator's changes (each is
 * synced), kind 11 the wear service's settings updates.
 */
class CollectorAction(@JvmField val owner: Any, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> (owner as SyncCoordinator).sync()
            // Nothing in the program shows what the wear service does with a settings update.
            else -> Unit
        }
    }
}
