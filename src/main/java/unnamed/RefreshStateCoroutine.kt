/*
 * Reacts to one RefreshEvent as a hand-built suspend state machine keyed by label. Event ordinal 0
 * cancels the surrounding scope, and any ordinal other than 0 or 4 does nothing. For ordinal 4
 * availability is checked again unless the version has not moved past controller.lastValue while
 * the flow already holds true. The check may suspend, and resumption then re-enters at label 1
 * with its Boolean result. Whenever the check yields a result, controller.lastValue is set to
 * settings.version.
 */
package unnamed

import android.content.Context

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class RefreshStateCoroutine(
    val checker: SuspendOwner,
    val settings: VersionSource,
    val controller: ControllerState,
    val flow: ValueFlow,
    val context: Context,
    val provider: CoroutineProvider,
    val tracker: TimeoutScope,
    val clock: TimeoutOptions,
    val scope: CoroutineScope,
    continuation: Continuation<*>?
) : SuspendLambdaBase(2, continuation), Function2<RefreshEvent?, Continuation<*>?, Any?> {

    var label: Byte = 0
    /**
     * Holds the event passed to invoke; create stores it here so invokeSuspend can read its
     * ordinal.
     */
    var event: Any? = null

    override fun create(continuation: Continuation<*>?, value: Any?): Continuation<Unit?> {
        val instance = RefreshStateCoroutine(
            checker, settings, controller, flow, context,
            provider, tracker, clock, scope, continuation
        )
        instance.event = value
        return instance
    }

    override fun invokeSuspend(
        o: Any?
    ): Any? {
        val suspended = COROUTINE_SUSPENDED
        var result = o
        when (label.toInt()) {
            0 -> {
                MiscUtilKt.throwIfFailure(result)
                val ordinal = (event as RefreshEvent).ordinal
                if (ordinal == 0) {
                    AppUtils2.cancelScope(scope, null)
                    return Unit
                }
                if (ordinal != 4) {
                    return Unit
                }
                // Example: with version 5, lastValue 5 and the flow true, it returns early. With
                // version 6 it goes on to the availability check.
                if (settings.version <= controller.lastValue &&
                    (flow.value as Boolean)
                ) {
                    controller.lastValue = settings.version
                    return Unit
                }
                val config = provider.provide()
                // Set before the call, so a suspended check resumes in branch 1 and reads its
                // result there.
                label = 1
                result = SuspendOwner.checkAvailability(checker, context, config, this)
                if (result === suspended) {
                    return suspended
                }
            }

            1 -> {
                MiscUtilKt.throwIfFailure(result)
            }

            2 -> {
                MiscUtilKt.throwIfFailure(result)
                tracker.startTimeout(clock.initialTimeout)
                controller.lastValue = settings.version
                return Unit
            }

            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val available = result as Boolean
        // The timeout starts only when the flow is false and the check reports available, using
        // the initial timeout.
        if (!(flow.value as Boolean) && available) {
            label = 2
            flow.compareAndSet(null, true)
            tracker.startTimeout(clock.initialTimeout)
        }
        controller.lastValue = settings.version
        return Unit
    }

    override fun invoke(
        p1: RefreshEvent?,
        p2: Continuation<*>?
    ): Any? {
        return (create(p2, p1) as RefreshStateCoroutine).invokeSuspend(Unit)
    }
}
