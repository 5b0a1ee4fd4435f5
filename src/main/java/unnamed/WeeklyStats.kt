package unnamed

import android.content.Context

/**
 * What the finish-workout screen's subtitle is built from: the completed workouts per week and in
 * all (repository), the user's weekly goal and first weekday, and the context for the strings.
 */
class WeeklyStats(
    @JvmField val repository: WorkoutRepository,
    @JvmField val context: Context,
    @JvmField val userRepository: UserRepository
)
