package unnamed

import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads a page of history rows (SuspendLambdaTask 10): the dates of all workouts (counted per
 * DateKeys.keyOf group for the headers), the store the page of workouts is read from, the page
 * size, and the rows it publishes (HistoryHeader followed by its HistoryItem rows).
 */
class HistoryLoader(val dates: List<Date>, val store: WorkoutStoreImpl, val limit: Int) {
    val items = MutableStateFlow<List<Any?>>(emptyList())
}
