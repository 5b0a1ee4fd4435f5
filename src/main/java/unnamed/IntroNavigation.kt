package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Where the intro's sign-in sends the user outside the app. */
object IntroNavigation {
    /**
     * Opens the second-factor page the server named (MFARequiredError.token) in the browser; the
     * page returns to the app through the sydarix://mfa-redirect link that ActivityIntro handles.
     */
    @JvmStatic
    fun openMfa(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
