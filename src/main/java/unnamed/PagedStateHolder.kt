/*
 * Holds a lazily built paged state and an event stream. fetchIfEmpty makes sure the state is built
 * once on the host's dispatcher, then returns a read-only view of the events.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class PagedStateHolder(
    val repository: LocalStore,
    val host: ServiceHost
) : DiffCallbackBase() {
    /**
     * No replay and an extra buffer of two: collectors see only events emitted after they
     * subscribe, and emit suspends once two events are already waiting.
     */
    val events = MutableSharedFlow<Any>(0, 2)

    val dispatcher = (host.host as HostHolder).dispatcher()
    val stateLazy: Lazy<PagedState> = lazy(ProviderHolder(this, 4))

    val currentState : PagedState by stateLazy

    suspend fun fetchIfEmpty() : SharedFlow<Any> {
        if (!stateLazy.isInitialized()) {
            // Builds the state on the background dispatcher before it is first read
            withContext(dispatcher) { currentState }
        }
        return events.asSharedFlow()
    }

}
