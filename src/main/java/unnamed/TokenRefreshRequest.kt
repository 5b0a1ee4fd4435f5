package unnamed

import io.sydarix.api.SessionExpiredException
import io.sydarix.data.sync.ServerError

/**
 * The refresh that TokenRefreshWorker runs inside SessionHandle.execute, which hands it the
 * session's current access and refresh tokens. A current access token other than [token] means
 * another caller refreshed meanwhile: nothing is sent and the result is false. Otherwise the
 * refresh token is exchanged (with the idempotency key the session keeps for it), the new tokens
 * start the session and the result is true. A 401 ends the session (SessionExpiredException),
 * another 4xx is a rejected refresh token (REFRESH_LOGIN), anything else may be retried.
 */
class TokenRefreshRequest(
    private val token: String,
    private val server: AccountRemoteSource,
    private val source: RefreshSource
) : SessionBlock<Boolean> {

    override suspend fun invoke(key: String, name: String): Boolean {
        if (key != token) return false
        val response = server.api.refreshLogin(RefreshLoginRequest(key, name), server.session.describe(name)!!, source)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            server.session.start(body.userId, body.accessToken, body.expiresIn, body.refreshToken)
            return true
        }
        when (response.code()) {
            // The user id stays, so the next start finds a stored user without a session: FragmentSessionExpired.
            401 -> { server.session.pause(); throw SessionExpiredException() }
            in 400..499 -> throw ServerError(ErrorType.REFRESH_LOGIN)
            else -> throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
        }
    }
}
