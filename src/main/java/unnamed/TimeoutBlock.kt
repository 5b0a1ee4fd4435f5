package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * The timeout job TimeoutScope.startTimeout launches (kind 13): it waits until the scope's deadline
 * has passed, then cancels timeoutScope with a TimeoutCancellationException for the block.
 */
class TimeoutBlock(
    val owner: TimeoutScope,
    val clock: WallClock,
    val timeoutScope: CoroutineScope,
    val block: Function2<*, *, *>,
    completion: Continuation<*>?,
    val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        // A later startTimeout may move the deadline, so the remaining time is read again after each wait.
        var remaining = DurationConstants.toMillis(owner.remainingTime)
        while (remaining > 0L) {
            delay(remaining)
            remaining = DurationConstants.toMillis(owner.remainingTime)
        }
        timeoutScope.cancel(GlanceTimeouts.timedOut("Timed out", block.hashCode()))
    }
}
