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
 * The logout of LogoutActivity: clears the stored session and settings, cancels the queued work
 * and opens the intro in a fresh task.
 */
class SessionManager(application: Application) : AndroidViewModel(application) {

    suspend fun logout() {
        val context = getApplication<Application>()
        // Once started, the clean up finishes even if the screen goes away.
        withContext(NonCancellable + Dispatchers.IO) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit()
            WorkManager.getInstance(context).cancelAllWork()
        }
        val intent = Intent(context, ActivityIntro::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
