package unnamed

import android.widget.Toast
import io.sydarix.strong.ui.intro.ActivityIntro
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The intro's long-running collector (receiver ActivityIntro, lifecycle scope): shows each sign-in
 * error of the view model as a toast.
 */
@Suppress("UNCHECKED_CAST")
class IntroStartupTask(
    private val activity: ActivityIntro,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        activity.getViewModel().errorFlow.collect { error ->
            Toast.makeText(activity, error.getErrorMessage(activity), Toast.LENGTH_LONG).show()
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
