// Stand-in for R8-renamed internals of compose runtime that merged program code reads (not served under this name).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits out the rest of the frame interval, then records now as the last frame time. */
class RateLimitCoroutine(
    private val elapsed: LongHolder,
    private val frameInterval: LongHolder,
    private val limiter: FrameRateLimiter,
    private val now: Long,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private suspend fun pace() {
        val waitNanos = frameInterval.value - elapsed.value
        if (waitNanos > 0) delay(waitNanos / 1_000_000L)
        synchronized(limiter.lock) { limiter.lastTimeNanos = now }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::pace.startCoroutineUninterceptedOrReturn(completion)
}
