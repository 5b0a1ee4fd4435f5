package unnamed

import android.view.View
import io.sydarix.strong.ui.intro.FragmentIntroWelcome

/**
 * The welcome screen's social sign-in buttons: starts the provider's flow in the hosted
 * SocialProvidersFragment, numbered as the screen's token callbacks are (0 Facebook, 1 Google,
 * any other Apple).
 */
class WelcomeClickListener(
    @JvmField val fragment: FragmentIntroWelcome,
    @JvmField val kind: Byte,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val social = fragment.socialProvidersFragment
        when (kind.toInt()) {
            0 -> social.startFacebookSignIn()
            1 -> social.startGoogleSignIn()
            else -> social.startAppleSignIn()
        }
    }
}
