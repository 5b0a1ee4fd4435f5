/*
 * Waits timeoutMillis in two delays, the last one 8 ms. It then fails any pending continuation
 * with PointerEventTimeoutCancellationException.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

internal suspend fun TimeoutPointerEventScope.awaitTimeout(timeoutMillis: Long) {
    delay(timeoutMillis - 8L)
    delay(8L)
    pendingContinuation?.resumeWithException(PointerEventTimeoutCancellationException(timeoutMillis))
}
