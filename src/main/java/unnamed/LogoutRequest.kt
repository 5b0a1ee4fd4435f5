/*
 * Data value pairing an access token and a refresh token, both private.
 */
package unnamed

data class LogoutRequest(
    private val accessToken: String,
    private val refreshToken: String
)
