/*
 * Runs one widget refresh for the given ids, and the variant byte picks update or updateAll.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class AppWidgetUpdateJob(private val updater: AppWidgetUpdater, private val appContext: Context, private val appWidgetIds: IntArray, private val variant: Byte) {
    suspend fun execute(scope: CoroutineScope) {
        // Only variant 0 takes update; every other byte, such as 1 or -1, calls updateAll.
        if (variant == 0.toByte()) {
            updater.update(scope, appContext, appWidgetIds)
        } else {
            updater.updateAll(scope, appContext, appWidgetIds)
        }
    }
}
