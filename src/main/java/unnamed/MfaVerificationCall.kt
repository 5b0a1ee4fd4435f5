package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Completes the second-factor challenge of [MfaVerificationViewModel.verifyMfa], then finishes
 * the log in. kind is the caller's variant number.
 */
class MfaVerificationCall(
    private val viewModel: MfaVerificationViewModel,
    private val challenge: String,
    private val token: String,
    private val kind: Int,
) {
    suspend fun execute(scope: CoroutineScope): Any? {
        val response = viewModel.authRepository.verifyMfa(challenge, token)
        viewModel.completeLogin()
        return response
    }
}
