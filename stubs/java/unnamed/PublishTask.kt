// Stand-in for R8-renamed internals of a sync publisher library (not identified; not served under this name): only the shape its callers use.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PublishTask(private val publisher: SyncPublisher, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw UnsupportedOperationException("publisher internal")
    }
}
