package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A flow of events over a source: a channel (each event goes to one collector) or a shared flow
 * (each event goes to every collector). emit and post don't suspend: an event the source can't
 * take now is dropped.
 */
@Suppress("UNCHECKED_CAST")
class EventFlow(@JvmField val source: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (source) {
            is ReceiveChannel<*> -> source.receiveAsFlow().collect(collector)
            else -> (source as Flow<Any?>).collect(collector)
        }
    }

    fun emit(event: Any?) {
        when (source) {
            is SendChannel<*> -> (source as SendChannel<Any?>).trySend(event)
            else -> (source as MutableSharedFlow<Any?>).tryEmit(event)
        }
    }

    /** Collects this flow in the scope of the observer's handler, running its block on each event (WearSyncManager's timer changes). */
    fun subscribe(observer: EventObserver) {
        observer.job = (observer.handler.primary as CoroutineScope).launch { collect { observer.onEvent() } }
    }

    fun post(event: Any?) {
        emit(event)
    }
}
