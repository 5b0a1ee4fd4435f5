package unnamed

/**
 * The code and id token Apple returns to the browser redirect, with the device they sign in.
 */
data class AppleLoginRequest(val code: String, val idToken: String?, val deviceId: String)
