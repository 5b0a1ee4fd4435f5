/*
 * Hand-built suspend-lambda state machine that passes an action to the service's handler. On its
 * first run it wraps the parameters in a token chosen by label and hands it, with itself as
 * continuation, to the handler. If the handler suspends, the later resumption only rethrows a
 * failure result and then completes with Unit.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class ProcessActionCoroutine(
    val service: ActionService,
    val parameters: ActionParameters,
    continuation: Continuation<*>?,
    val label: Byte
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope?, Continuation<Unit?>?, Any?> {

    /**
     * Set before the hand-off, so a resumption goes to the first branch instead of dispatching
     * again.
     */
    var started = false

    override fun create(continuation: Continuation<*>?, value: Any?): Continuation<Unit?> {
        return ProcessActionCoroutine(service, parameters, continuation, label)
    }

    override fun invokeSuspend(result: Any?): Any {
        val suspended = COROUTINE_SUSPENDED

        if (started) {
            MiscUtilKt.throwIfFailure(result)
        } else {
            MiscUtilKt.throwIfFailure(result)
            val handler = service.actionHandler

            if (handler != null) {
                // Labels 0 and 1 give a CompletionToken, label 2 passes the parameters unwrapped,
                // and any other value gives an ErrorToken.
                val token: Any = when (label) {
                    0.toByte(), 1.toByte() -> CompletionToken(parameters)
                    2.toByte() -> parameters
                    else -> ErrorToken(parameters)
                }

                started = true

                if (handler.accept(token, this) == suspended) {
                    return suspended
                }
            }
        }

        return Unit
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit?>?): Any {
        // Each invoke builds a fresh instance, so started is never shared between runs. The scope
        // argument reaches create but is not used there.
        return (create(p2, p1) as ProcessActionCoroutine).invokeSuspend(Unit)
    }
}
