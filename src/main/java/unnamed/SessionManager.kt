package unnamed

import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.work.WorkManager
import io.sydarix.strong.ui.intro.ActivityIntro
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * The logout of LogoutActivity: ends the session on the server (POST /auth/logout), clears the
 * stored session, the local store and the settings, cancels the queued work and opens the intro in
 * a fresh task.
 */
class SessionManager(
    application: Application,
    val accountService: AccountRemoteSource,
    val session: SessionHandle,
    val localStore: LocalStore,
) : AndroidViewModel(application) {

    suspend fun logout() {
        val context = getApplication<Application>()
        // Once started, the clean up finishes even if the screen goes away.
        withContext(NonCancellable + Dispatchers.IO) {
            // Reads the session's tokens, so it runs before they are cleared; errors are only logged.
            accountService.logOut()
            session.stop()
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit()
            WorkManager.getInstance(context).cancelAllWork()
        }
        // The user, the workouts and the rest of the local data go with the session.
        localStore.write { store -> (store as LocalStore).deleteAll() }
        val intent = Intent(context, ActivityIntro::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
