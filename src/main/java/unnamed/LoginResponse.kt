package unnamed

/**
 * Holds the access and refresh tokens, expiresIn and user id.
 */
data class LoginResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Int,
    val userId: String,
)
