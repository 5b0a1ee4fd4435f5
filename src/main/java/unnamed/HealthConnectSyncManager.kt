package unnamed

import androidx.work.WorkManager
import io.sydarix.strong.integrations.healthconnect.HealthConnectSyncWorker
import java.util.concurrent.CancellationException
import javax.inject.Provider
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * What the main screen's Health Connect job (HealthConnectSyncTask 3, run while the screen is
 * resumed) works with: the reader of Health Connect's changes (its provider throws where Health
 * Connect is missing) and the WorkManager that runs the periodic write (HealthConnectSyncWorker).
 */
class HealthConnectSyncManager(
    @JvmField val syncerProvider: Provider<ChangesSyncer>,
    @JvmField val workManager: WorkManager,
)

internal suspend fun runHealthSync(manager: HealthConnectSyncManager, scope: CoroutineScope) {
    try {
        val syncer = manager.syncerProvider.get()
        HealthConnectSyncWorker.schedule(manager.workManager)
        val available = withContext(Dispatchers.IO) { syncer.clearEmptyChangeTokens() }
        // The worker is already scheduled, so an unavailable syncer only skips the periodic loop.
        if (!available) return
        while (scope.isActive) {
            Timber.d("Syncing with Health Connect every 5 minutes")
            try {
                withContext(Dispatchers.IO) { syncer.sync() }
            } catch (e: CancellationException) {
                // a cancelled sync run is ignored; the loop goes on to the next delay
            } catch (e: Exception) {
                Timber.e(e)
            }
            // Cancellation while waiting here is thrown past the inner catch and ends in the outer
            // catch, which logs it.
            delay(5.minutes)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}
