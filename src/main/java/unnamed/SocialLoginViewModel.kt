package unnamed

import androidx.lifecycle.ViewModel

/** The sign-in buttons' view model (SocialProvidersFragment); the flows keep no state of their own. */
class SocialLoginViewModel : ViewModel()
