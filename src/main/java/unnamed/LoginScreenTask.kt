package unnamed

import android.widget.Toast
import androidx.fragment.app.Fragment
import io.sydarix.strong.ui.intro.FragmentIntroLogin
import io.sydarix.strong.ui.intro.FragmentIntroSignup
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * An intro screen's error collector: shows each error the intro's view model reports while the
 * screen is shown as a toast, as the intro activity does. Kind 7 the log-in screen, 8 the sign-up
 * screen.
 */
@Suppress("UNCHECKED_CAST")
class LoginScreenTask(
    private val fragment: Fragment,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        val viewModel = if (kind.toInt() == 7) {
            (fragment as FragmentIntroLogin).getViewModel()
        } else {
            (fragment as FragmentIntroSignup).getViewModel()
        }
        viewModel.errorFlow.collect { error ->
            val context = fragment.requireContext()
            Toast.makeText(context, error.getErrorMessage(context), Toast.LENGTH_LONG).show()
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
