package unnamed

import android.view.View
import io.sydarix.strong.ui.intro.FragmentIntroWelcome

/**
 * The welcome screen's social sign-in buttons: starts the provider's flow in the hosted
 * SocialProvidersFragment, numbered by the button the screen wires (0 the Google button, 1 the
 * Facebook button, any other the Apple button).
 */
class WelcomeClickListener(
    @JvmField val fragment: FragmentIntroWelcome,
    @JvmField val kind: Byte,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val social = fragment.socialProvidersFragment
        when (kind.toInt()) {
            0 -> social.startGoogleSignIn()
            1 -> social.startFacebookSignIn()
            else -> social.startAppleSignIn()
        }
    }
}
