package unnamed

import io.sydarix.strong.ui.intro.FragmentSessionExpired

/** The signed-in user of the session-expired screen (kind 22), read from its view model's user store. */
class UserProvider(
    @JvmField val fragment: FragmentSessionExpired,
    @JvmField val kind: Int,
) : () -> User {
    override fun invoke(): User = (fragment.viewModel.sessionStore as UserRealmRepository).getUser()!!
}
