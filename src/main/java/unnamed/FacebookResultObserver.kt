package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.sydarix.strong.ui.intro.SocialProvidersFragment

/**
 * Picks up the Facebook sign-in's return: when the browser comes back to the activity with the
 * fbconnect redirect, the access token in its fragment goes to the callback once.
 */
class FacebookResultObserver(
    @JvmField val fragment: SocialProvidersFragment,
    @JvmField val callback: SocialLoginCallback
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        val intent = fragment.activity?.intent ?: return
        val data = intent.data ?: return
        if (data.scheme != "fbconnect") return
        // The token comes in the redirect's fragment: access_token=...&expires_in=...
        val token = data.fragment?.split('&')
            ?.firstOrNull { it.startsWith("access_token=") }
            ?.substringAfter('=')
        intent.data = null
        if (token != null) {
            callback.invoke(token)
        }
    }
}
