package unnamed

/**
 * What the edit-profile screen shows of the signed-in user: name, username, e-mail and avatar, the
 * sign-in methods linked to the account, and whether a save or an avatar upload is running.
 */
data class ProfileUiState(
    @JvmField val displayName: String?,
    @JvmField val username: String?,
    @JvmField val email: String?,
    @JvmField val avatarUrl: String?,
    @JvmField val emailVerified: Boolean,
    @JvmField val hasPassword: Boolean,
    @JvmField val googleConnected: Boolean,
    @JvmField val facebookConnected: Boolean,
    @JvmField val appleConnected: Boolean,
    @JvmField val saving: Boolean,
    @JvmField val uploading: Boolean,
) {
    /** A linked login may be removed only while another way to sign in remains. */
    fun canDisconnect(): Boolean =
        listOf(hasPassword, googleConnected, facebookConnected, appleConnected).count { it } > 1
}
