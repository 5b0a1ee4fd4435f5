package io.sydarix.api.models.errors

/**
 * The server asks for a second factor; token is the redirect url that opens the challenge.
 */
class MFARequiredError(val token: String) : Exception("MFA required") {
    val mfaToken: String
        get() = token
}
