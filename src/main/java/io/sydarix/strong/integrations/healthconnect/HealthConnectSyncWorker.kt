/*
 * Runs as WorkManager periodic work queued by schedule and calls the SyncUseCase's created,
 * updated and deleted sync steps in that order. doWork holds a mutex kept in the companion, so
 * overlapping runs in one process execute one at a time. If the use case cannot be obtained, the
 * run fails. If it is disabled, the unique periodic work is cancelled so no further runs occur. An
 * exception during syncing asks WorkManager to retry.
 */
package io.sydarix.strong.integrations.healthconnect

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import unnamed.SyncUseCase

class HealthConnectSyncWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val workManager: WorkManager,
    private val healthConnectWriteUseCaseProvider: Provider<SyncUseCase>
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        mutex.withLock {
            // A provider failure of any Throwable is reported as failure for this run, not as a
            // retry.
            val useCase = try {
                healthConnectWriteUseCaseProvider.get()
            } catch (e: Throwable) {
                null
            } ?: return Result.failure()

            if (!useCase.isEnabled()) {
                // This name must match the one schedule enqueues under, or the cancel would not
                // stop the periodic work.
                workManager.cancelUniqueWork(HealthConnectSyncWorker::class.java.simpleName)
                return Result.failure()
            }

            try {
                // Each step gets 10 unchanged. An exception in an earlier step skips the later
                // ones.
                useCase.syncCreated(10)
                useCase.syncUpdated(10)
                useCase.syncDeleted(10)
            } catch (e: Exception) {
                Timber.d(e)
                return Result.retry()
            }

            return Result.success()
        }
    }

    companion object {
        /**
         * A single lock shared by every worker instance in the process.
         */
        private val mutex = Mutex()

        /**
         * Queues the periodic sync (every 30 minutes, 10 minutes flex) under the name doWork
         * cancels; a sync already queued is kept.
         */
        fun schedule(workManager: WorkManager) {
            val request = PeriodicWorkRequestBuilder<HealthConnectSyncWorker>(30, TimeUnit.MINUTES, 10, TimeUnit.MINUTES).build()
            workManager.enqueueUniquePeriodicWork(HealthConnectSyncWorker::class.java.simpleName, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
