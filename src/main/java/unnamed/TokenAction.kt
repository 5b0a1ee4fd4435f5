package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Signs in again with a provider's token through the intro's view model: kind 3 Apple, 4 Facebook,
 * any other Google. The session starts on success (AccountRemoteSource.logIn).
 */
class TokenAction(
    private val viewModel: MfaVerificationViewModel,
    private val token: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val remote = viewModel.syncRepository
        val deviceId = remote.cacheStore.deviceId
        return when (kind) {
            3 -> remote.logIn { remote.api.loginWithApple(AppleLoginRequest(token, null, deviceId)) }
            4 -> remote.logIn { remote.api.loginWithFacebook(FacebookLoginRequest(token, deviceId)) }
            else -> remote.logIn { remote.api.loginWithGoogle(GoogleLoginRequest(token, deviceId)) }
        }
    }
}
