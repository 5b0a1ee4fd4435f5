package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The log in of [MfaVerificationViewModel.authenticate]: signs in, then finishes the log in
 * (sync and restart), unless the watch asked for it. code is the second factor the caller already holds; it is not part of a
 * password log in.
 */
class AuthenticationCall(
    private val viewModel: MfaVerificationViewModel,
    private val email: String,
    private val password: String,
    private val code: String,
) {
    suspend fun execute(scope: CoroutineScope): Any? {
        val response = viewModel.authRepository.logIn(email, password)
        // A log-in the watch asked for finishes on the wear success page (WearLoginTask).
        if (viewModel.session == null) viewModel.completeLogin()
        return response
    }
}
