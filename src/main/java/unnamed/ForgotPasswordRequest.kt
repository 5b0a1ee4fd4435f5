/*
 * Holds an email and a reset URL for a forgotten-password request.
 */
package unnamed

data class ForgotPasswordRequest(
    val email: String,
    val resetUrl: String
)
