package unnamed

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.wearable.DataClient

/**
 * The wear data listener service as ResumableTask 8 starts it: it registers [dataListener] on
 * [dataClient] and then follows the settings updates. WearSyncController does this job in the app.
 */
class WearSyncService(
    @JvmField val context: Context,
    @JvmField val dataClient: WearDataClient,
    @JvmField val dataListener: DataClient.OnDataChangedListener,
    @JvmField val settingsRepository: SettingsRepository,
) {
    @JvmField var listening = false

    fun isWearableApiAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
