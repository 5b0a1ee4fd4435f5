package unnamed

/** A weekly goal of numWeeks workouts with the counts of the last weeks, oldest first. */
data class WeeklySummary(@JvmField val numWeeks: Int, @JvmField val weeks: List<WeekCount>)
