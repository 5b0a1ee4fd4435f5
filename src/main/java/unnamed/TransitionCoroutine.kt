package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.transition.Transition
import androidx.transition.TransitionManager
import io.sydarix.strong.ui.intro.FragmentIntroWelcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The welcome page's opening transition (kind 8): once the page is laid out, the hidden sign-up row
 * and the three social buttons are shown under the given transition.
 */
@Suppress("UNCHECKED_CAST")
class TransitionCoroutine(
    private val view: View,
    private val transition: Transition,
    private val row: View,
    private val fragment: FragmentIntroWelcome,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        // beginDelayedTransition animates nothing on a scene root that has not been laid out.
        suspendCancellableCoroutine<Unit> { cont -> view.doOnLayout { cont.resume(Unit) } }
        TransitionManager.beginDelayedTransition(view as ViewGroup, transition)
        row.visibility = View.VISIBLE
        (fragment.binding.fourth as View).visibility = View.VISIBLE
        (fragment.binding.third as View).visibility = View.VISIBLE
        (fragment.binding.first as View).visibility = View.VISIBLE
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
