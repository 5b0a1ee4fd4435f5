package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body StrongApplication launches to run controller.sync. Kind 8 is the only kind
 * used; completion is null at the call site.
 */
class WearSyncTask(
    val controller: WearSyncController,
    val completion: Continuation<*>?,
    val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { controller.sync() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
