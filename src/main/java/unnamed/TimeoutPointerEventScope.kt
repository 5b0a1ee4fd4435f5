/*
 * Wraps a pointer-input continuation so that resuming it first removes this scope from the node's
 * pendingScopes under the node's lock. awaitPointerEvent suspends and stores the requested pass
 * and its continuation. withTimeout uses that stored continuation: a timer launched in the node's
 * coroutine scope fails it with a timeout exception. The timer is cancelled once the block returns
 * or throws.
 */
package unnamed

import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException

class TimeoutPointerEventScope(
    private val scope: PointerInputNode,
    private val resumeContinuation: CancellableContinuation<PointerEvent>,
) : Continuation<PointerEvent> by resumeContinuation, DensityConverter by scope {
    private var pass: PointerEventPass = PointerEventPass.Main

    // Continuation of the running awaitPointerEvent call; failed when a timeout expires.
    private var pendingContinuation: CancellableContinuation<PointerEvent>? = null

    suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
        return suspendCancellableCoroutine { continuation ->
            this.pass = pass
            pendingContinuation = continuation
        }
    }

    suspend fun <T> withTimeout(
        timeoutMillis: Long,
        block: suspend TimeoutPointerEventScope.() -> T
    ): T {
        // A zero or negative timeout fails any pending wait at once, before block runs.
        if (timeoutMillis <= 0L) {
            pendingContinuation?.resumeWithException(PointerEventTimeoutCancellationException(timeoutMillis))
        }
        // Launched in the node's scope, so the timer runs while block is suspended.
        val timeoutJob = scope.coroutineScope.launch {
            delay(timeoutMillis)
            pendingContinuation?.resumeWithException(PointerEventTimeoutCancellationException(timeoutMillis))
        }
        // Both paths cancel the timer, so it cannot fail a later wait after withTimeout has
        // finished.
        return try {
            block()
        } catch (e: Throwable) {
            timeoutJob.cancel(CancelTimeoutCancellationException)
            throw e
        }.also {
            timeoutJob.cancel(CancelTimeoutCancellationException)
        }
    }

    override fun resumeWith(result: Result<PointerEvent>) {
        // The lock guards pendingScopes, which the node shares.
        synchronized(scope.lock) {
            scope.pendingScopes.remove(this)
        }
        resumeContinuation.resumeWith(result)
    }

    /**
     * Overrides the context delegated from resumeContinuation.
     */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
