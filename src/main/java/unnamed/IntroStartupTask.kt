package unnamed

import android.widget.Toast
import io.sydarix.strong.ui.intro.ActivityIntro
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The intro's long-running collectors. Kind 2 (receiver ActivityIntro, lifecycle scope): shows each
 * sign-in error of the view model as a toast. Kind 27 (receiver the view model, its scope): calls
 * onResult for each finished log in the view model reports.
 */
@Suppress("UNCHECKED_CAST")
class IntroStartupTask private constructor(
    private val kind: Byte,
    private val receiver: Any,
    private val onResult: (() -> Unit)?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    constructor(activity: ActivityIntro, continuation: Continuation<*>?, kind: Byte) : this(kind, activity, null)

    constructor(
        viewModel: MfaVerificationViewModel,
        onResult: () -> Unit,
        continuation: Continuation<*>?,
        kind: Byte,
    ) : this(kind, viewModel, onResult)

    private val block: suspend CoroutineScope.() -> Unit = {
        if (kind.toInt() == 27) {
            (receiver as MfaVerificationViewModel).resultFlow.collect { onResult!!() }
        } else {
            val activity = receiver as ActivityIntro
            activity.getViewModel().errorFlow.collect { error ->
                Toast.makeText(activity, error.getErrorMessage(activity), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
