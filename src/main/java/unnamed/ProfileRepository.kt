package unnamed

import android.content.SharedPreferences
import java.util.Calendar

/** What the home-screen widget reads of the account's state: when the last sync ran, and the user's workouts per week. */
class ProfileRepository(private val settings: AppSettings, private val users: UserRepository, private val workouts: WorkoutRepository) {
    /** The time of the last sync in epoch milliseconds, 0 before the first. */
    val lastSyncTime: Long
        get() {
            val lastSync = settings.lastSyncTimestamp
            return (lastSync.store as SharedPreferences).getLong(lastSync.key as String, 0L)
        }

    /** The user's first day of the week, as the profile's cards count weeks (the locale's without settings). */
    val firstWeekday: Int
        get() = users.getUser()?.settings?.firstWeekday ?: Calendar.getInstance().firstDayOfWeek

    /** The finished workouts of each of the last weeks, keyed as DateKeys.weekKey. */
    fun workoutsPerWeek(weeks: Int): Map<*, *> = workouts.getWeeklyCounts(firstWeekday, weeks)
}
