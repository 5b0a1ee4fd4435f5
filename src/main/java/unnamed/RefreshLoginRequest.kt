/*
 * Holds an access token and a refresh token; equality compares both.
 */
package unnamed

data class RefreshLoginRequest(val accessToken: String, val refreshToken: String)
