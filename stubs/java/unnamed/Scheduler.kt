// Stand-in for R8-renamed internals of room runtime that merged program code reads (not served under this name).
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Reloads a tracked query when its tables change: started marks a reload under way, and the
 * reload runs in the provider's scope on dispatcher while someone is listening.
 */
class Scheduler(
    @JvmField val scopeProvider: ScopeSource,
    @JvmField val dispatcher: CoroutineContext,
    private val reload: suspend () -> Unit
) {
    fun interface ScopeSource {
        fun getScope(): CoroutineScope
    }

    @JvmField var visibleListenerCount: Int = 0
    @JvmField val started = AtomicBoolean(false)

    suspend fun runPeriodicSync() {
        try {
            reload()
        } finally {
            started.set(false)
        }
    }
}
