/*
 * Context element that keeps one suspended caller: replaceJob never resumes its caller, cancels
 * the previous one, and launches the new block through the dispatcher holder.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LatestJobRunner(
    val currentJob: AtomicReference<CancellableContinuation<Nothing>?>,
    val dispatcher: CoroutineScopeHolder
) : CoroutineContext.Element {
  override val key: CoroutineContext.Key<*>
    get() = JobRunnerContext.Key

  // Cancels the previously waiting caller, then hands the block to the dispatcher.
  suspend fun replaceJob(block: suspend CoroutineScope.() -> Unit): Nothing =
    suspendCancellableCoroutine { continuation ->
      continuation.invokeOnCancellation(HolderLambda(dispatcher, 5))

      // getAndSet swaps atomically, so concurrent callers each cancel a different predecessor.
      val currContinuation = currentJob.getAndSet(continuation)
      currContinuation?.cancel()

      dispatcher.launchBlock(block)
    }
}
