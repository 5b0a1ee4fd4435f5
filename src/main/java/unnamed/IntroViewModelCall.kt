package unnamed

import kotlin.coroutines.Continuation

/**
 * The verification of an MFA redirect link (kind 1): completes the challenge with its token through
 * the view model; true when the log in went through.
 */
class IntroViewModelCall(
    private val viewModel: MfaVerificationViewModel,
    private val challenge: String,
    private val token: String,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = viewModel.verifyMfa(challenge, token)
}
