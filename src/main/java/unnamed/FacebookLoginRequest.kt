package unnamed

/**
 * The Facebook access token, with the device it signs in.
 */
data class FacebookLoginRequest(val accessToken: String, val deviceId: String)
