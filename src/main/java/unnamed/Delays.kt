package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/** kotlinx.coroutines delay for callers that pass their own continuation. */
object Delays {
    /** Returns COROUTINE_SUSPENDED, or Unit when timeMillis is zero or less. */
    @JvmStatic
    fun delay(timeMillis: Long, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.delay(timeMillis) }.startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    suspend fun sleepMillis(timeMillis: Long) {
        kotlinx.coroutines.delay(timeMillis)
    }

    /** Whole milliseconds, rounded up; zero for a duration of zero or less. */
    @JvmStatic
    fun toDelayMillis(duration: Duration): Long =
        if (duration > Duration.ZERO) (duration + 999_999L.nanoseconds).inWholeMilliseconds else 0L
}
