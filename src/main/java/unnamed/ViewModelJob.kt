package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs a sign-in call of the intro's view model (kind 2) with its busy flag (preferences) set, so
 * the back gate and the log-in form follow it; the flag is cleared however the call ends.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelJob(
    private val viewModel: MfaVerificationViewModel,
    private val call: suspend () -> Boolean,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        viewModel.preferences.value = true
        try {
            call()
        } finally {
            viewModel.preferences.value = false
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
