package unnamed

import android.content.SharedPreferences

/** What the home-screen widget reads of the account's state: when the last sync ran. */
class ProfileRepository(private val settings: AppSettings) {
    /** The time of the last sync in epoch milliseconds, 0 before the first. */
    val lastSyncTime: Long
        get() {
            val lastSync = settings.lastSyncTimestamp
            return (lastSync.store as SharedPreferences).getLong(lastSync.key as String, 0L)
        }
}
