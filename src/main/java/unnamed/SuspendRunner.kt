/*
 * Runs an animation request as a suspend function of a coroutine scope. The owner is flagged as
 * running while the work runs through the owner's mutex at default priority. The holder is
 * completed only on a normal return, and the flags are cleared on every exit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.CancellationException

class SuspendRunner(
    private val owner: RunnerOwner,
    private val request: FloatAnimatable,
    private val config: AnimationConfig,
    private val timeoutMillis: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val holder = owner.holder
        var cancelledException: CancellationException? = null
        val baseContinuation = coroutineScope.coroutineContext.job
        try {
            owner.running = true
            owner.mutex.mutate(
                Priority.Default,
                AnimationBlock(
                    request,
                    owner,
                    config,
                    timeoutMillis,
                    baseContinuation
                )
            )

            holder.complete()
        } catch (e: CancellationException) {
            // Remember the cause so pending requests are cancelled with it, then propagate
            cancelledException = e
            throw e
        } finally {
            owner.running = false
            holder.finish(cancelledException)
            owner.active = false
        }
    }
}
