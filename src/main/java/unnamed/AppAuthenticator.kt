package unnamed

import android.content.Context
import android.preference.PreferenceManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 once: when the stored access token is no longer the one the request carried
 * (another call refreshed it meanwhile), the request is sent again with the stored token.
 * Calls under /auth/ are never answered, so a wrong password is not sent twice.
 */
class AppAuthenticator(private val context: Context) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        if (request.url.encodedPath.startsWith("/auth/")) return null
        // A request that was already answered once is not tried a third time.
        if (response.priorResponse != null) return null

        val stored = PreferenceManager.getDefaultSharedPreferences(context).getString("KEY_ACCESS_TOKEN", "") ?: ""
        if (stored.isEmpty()) return null
        val sent = request.header("Authorization")?.removePrefix("Bearer ")
        if (sent == stored) return null
        return request.newBuilder().header("Authorization", "Bearer $stored").build()
    }
}
