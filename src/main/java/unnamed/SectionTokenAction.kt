package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Signs in again with the account's e-mail (section) and password (token) through the view model. */
class SectionTokenAction(
    private val viewModel: MfaVerificationViewModel,
    private val section: String,
    private val token: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.authRepository.logIn(section, token)
}
