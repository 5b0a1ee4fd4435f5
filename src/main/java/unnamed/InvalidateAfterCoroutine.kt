/*
 * Invalidates the repository from the earliest dirty date, or from Date(0) when invalidateNow is
 * set, and otherwise does nothing.
 */
package unnamed

import java.util.Date
import timber.log.Timber

suspend fun invalidateAfter(source: WorkoutCacheSync, invalidateNow: Boolean) {
    var date: Date? = source.findEarliestDirtyDate()
    if (invalidateNow) {
        date = Date(0)
    }

    Timber.a.a("Invalidate after: %s", date)
    if (date == null) return
    source.repository.invalidateAfter(date)
}
