package unnamed

/** A history row: one workout. */
data class HistoryItem(val workout: Workout)
