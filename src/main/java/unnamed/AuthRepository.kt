package unnamed

import io.sydarix.api.models.errors.MFARequiredError

/**
 * Signs in with e-mail and password, and completes a second-factor challenge. Both start the
 * session through [AccountRemoteSource.logIn].
 */
class AuthRepository(private val remote: AccountRemoteSource, private val devices: DeviceIdProvider) {

    /** Throws [MFARequiredError] when the server asks for a second factor. */
    suspend fun logIn(usernameOrEmail: String, password: String): LoginResponse =
        remote.logIn { remote.api.login(LoginRequest(usernameOrEmail, password, devices.getDeviceId())) }

    suspend fun verifyMfa(challenge: String, token: String): LoginResponse =
        remote.logIn { remote.api.verifyMfa(MFARequest(challenge, token)) }

    /** Applies the edit (name, username...) to the signed-in user, saves it on the server and returns it. */
    suspend fun record(edit: (ServerUser) -> Any?): ServerUser {
        val user = remote.fetchCurrentUser()
        edit(user)
        remote.updateProfile(user)
        return user
    }
}
