package unnamed

import io.sydarix.strong.ui.intro.ActivityIntro
import io.sydarix.strong.ui.intro.FragmentWearLoginSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * The wear success page's work (kind 9): hands the phone's new sign-in to the watch through the
 * intro's sign-in flow, then finishes the log in as any other does (sync and the main screen). A
 * hand-off that fails (no watch in reach) is logged; the phone stays signed in.
 */
@Suppress("UNCHECKED_CAST")
class WearLoginTask(
    private val fragment: FragmentWearLoginSuccess,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        val viewModel = (fragment.requireActivity() as ActivityIntro).getViewModel()
        try {
            viewModel.session!!.signInWatch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Could not hand the sign-in to the watch")
        }
        viewModel.completeLogin()
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
