package unnamed

import androidx.lifecycle.ViewModelProvider
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import io.sydarix.strong.ui.intro.SocialProvidersFragment

/**
 * The lazily built values of SocialProvidersFragment: kind 0 its view model, kind 1 the Google
 * request for accounts already used with the app (auto-select), kind 2 the request offering every
 * account on the device.
 */
class FragmentValueFactory(
    @JvmField val fragment: SocialProvidersFragment,
    @JvmField val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> ViewModelProvider(fragment)[SocialLoginViewModel::class.java]
        1 -> GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setAutoSelectEnabled(true)
            .setServerClientId(GOOGLE_SERVER_CLIENT_ID)
            .build()
        else -> GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setAutoSelectEnabled(false)
            .setServerClientId(GOOGLE_SERVER_CLIENT_ID)
            .build()
    }

    private companion object {
        // The app's OAuth client for Google sign-in, like the Facebook app id of the same screen.
        const val GOOGLE_SERVER_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID"
    }
}
