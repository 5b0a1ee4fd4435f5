package unnamed

import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import io.sydarix.strong.R
import io.sydarix.api.models.errors.MFARequiredError
import io.sydarix.data.sync.ServerError
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.strong.ui.intro.FragmentIntroLogin
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * The log-in form's submit: signs in with the e-mail (or user name) and password through the intro's
 * view model, which then syncs and restarts the app. The view model's busy flag is set meanwhile; a
 * required second factor opens its redirect page; other failures are shown as a toast. The pending
 * "still logging in" toast job and the toast end with the call.
 */
@Suppress("UNCHECKED_CAST")
class LoginTask(
    private val fragment: FragmentIntroLogin,
    private val email: String,
    private val password: String,
    private val toastJob: Job,
    private val toast: Toast,
    continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        val viewModel = fragment.getViewModel()
        viewModel.preferences.value = true
        try {
            viewModel.authenticate(email, password, "")
            // Signed in for the watch: its success page hands the sign-in on.
            if (viewModel.session != null) NavHostFragment.findNavController(fragment).navigate(R.id.fragment_wear_login_success)
        } catch (e: CancellationException) {
            throw e
        } catch (e: MFARequiredError) {
            IntroNavigation.openMfa(fragment.requireContext(), e.token)
        } catch (e: Exception) {
            val error = when (e) {
                is ServerError -> e.toErrorWrapper()
                is ErrorWrapper -> e
                is IOException -> DefaultErrorWrapper(ErrorCode.NO_NETWORK)
                else -> {
                    Timber.e(e, "Log in failed")
                    DefaultErrorWrapper(ErrorCode.GENERIC)
                }
            }
            Toast.makeText(fragment.requireContext(), error.getErrorMessage(fragment.requireContext()), Toast.LENGTH_LONG).show()
        } finally {
            toastJob.cancel(null)
            toast.cancel()
            viewModel.preferences.value = false
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
