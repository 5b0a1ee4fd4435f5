package unnamed

import io.sydarix.strong.ui.intro.SocialProvidersFragment

/**
 * The token a browser sign-in returned, handed to the fragment's callback: kind 0 an Apple
 * authorization code, kind 1 a Facebook access token.
 */
class SocialLoginCallback(
    @JvmField val fragment: SocialProvidersFragment,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(token: Any?) {
        when (kind) {
            0 -> fragment.callback.onAppleToken(token as String)
            else -> fragment.callback.onFacebookToken(token as String)
        }
    }
}
