package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Keeps the watch's copy of the rest timer presets current. StrongApplication starts it once:
 * it registers preferenceListener and launches a TimerSettingsPublishTask in scope, which puts
 * each new payload on the Wearable data layer under "/settings/timers".
 */
class WearTimerSettingsPublisher(val context: Context, val settingsSource: TimerSettingsStore) {

    /** Read and set under this object's lock by StrongApplication. */
    var started = false

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val preferences: SharedPreferences = settingsSource.preferences

    /**
     * Kept in a field: SharedPreferences holds its listeners weakly.
     */
    val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == TimerSettingsStore.KEY_PRESETS) {
            settingsSource.refresh()
        }
    }

    /**
     * A failed put is logged and dropped; the next change publishes again.
     */
    suspend fun publish(payload: ByteArray) {
        try {
            val request = PutDataRequest.create(PATH).setData(payload).setUrgent()
            Wearable.getDataClient(context).putDataItem(request).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w("wear-sync: could not publish timer settings: ${e.javaClass.simpleName}")
        }
    }

    companion object {
        const val PATH = "/settings/timers"
    }
}
