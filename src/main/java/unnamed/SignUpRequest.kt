package unnamed

/**
 * The generated equals, hashCode and toString cover all three fields, including password.
 */
data class SignUpRequest(
    val user: ServerUser,
    val password: String,
    val deviceId: String,
)
