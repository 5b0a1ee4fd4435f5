package unnamed

/**
 * The generated equals and hashCode cover all three fields; toString masks the password.
 */
data class SignUpRequest(
    val user: ServerUser,
    val password: String,
    val deviceId: String,
) {
    override fun toString(): String = "SignUpRequest(user=$user, password=****, deviceId=$deviceId)"
}
