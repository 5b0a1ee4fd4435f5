package unnamed

import java.util.Date

/** The number of workouts in the week that starts at date. */
data class WeekCount(@JvmField val date: Date, @JvmField val count: Int)
