package unnamed

/**
 * The Google id token from Credential Manager, with the device it signs in.
 */
data class GoogleLoginRequest(val idToken: String, val deviceId: String)
