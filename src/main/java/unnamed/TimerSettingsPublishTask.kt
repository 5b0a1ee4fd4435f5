package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The coroutine body that publishes every payload of settings to the watch until its scope is
 * cancelled. Kind 21 is the only kind used; completion is null at the call site.
 */
class TimerSettingsPublishTask(
    val publisher: WearTimerSettingsPublisher,
    val settings: Flow<*>,
    val completion: Continuation<*>?,
    val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = {
            settings.collect { payload -> publisher.publish(payload as ByteArray) }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
