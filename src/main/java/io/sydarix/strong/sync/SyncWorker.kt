/*
 * Runs one sync pass under WorkManager. It exits early when the session is not ready, and if the
 * token expires soon it queues a token refresh and waits briefly. It retries when the active
 * network lacks internet capability, then runs the sync with a force flag taken from the work
 * tags. Each sync outcome or error maps to success, retry or failure, and e() caps retries at
 * three runs. The companion's schedule queues the single unique "sync" request.
 */
package io.sydarix.strong.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.sentry.Sentry
import io.sentry.SentryLevel

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

import timber.log.Timber

import unnamed.PrWorkScheduler
import unnamed.SessionHandle
import unnamed.SyncError
import unnamed.SyncOutcome
import unnamed.SyncScheduler
import unnamed.SyncableRepository

/**
 * Runs the sync pipeline once an internet connection is present, refreshing the access token
 * first when it is close to expiry.
 */
@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val syncUseCase: PrWorkScheduler,
    private val tokenManager: SessionHandle,
    private val workManager: WorkManager,
    private val syncableRepository: SyncableRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Reads the tags once; they decide whether to report to Sentry, whether to force the sync
        // and how a conflict ends.
        val tags = tags
        // WorkManager adds the worker class name as a tag to every request for this worker, so
        // this cancels all queued and running SyncWorker work, not only this run.
        if (!tokenManager.isReady()) {
            // Not signed in: drop all pending sync work
            workManager.cancelAllWorkByTag(SyncWorker::class.java.name)

            return Result.success()
        }

        // Refresh the access token first when it is close to expiry
        val exp = tokenManager.getDeadline()
        // A null deadline skips the refresh. For example, a token that expires 90 000 ms from now
        // is within the 120 000 ms window and triggers one.
        if (exp != null && exp - System.currentTimeMillis() <= TokenRefreshWorker.TOKEN_EXPIRY_WINDOW.inWholeMilliseconds) {
            val refreshRequest = OneTimeWorkRequest.Builder(TokenRefreshWorker::class.java)
                .setConstraints(TokenRefreshWorker.REFRESH_CONSTRAINTS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()
            // KEEP drops this request if a "token-refresh" is already queued or running, so
            // concurrent syncs do not stack refreshes.
            workManager.enqueueUniqueWork("token-refresh", ExistingWorkPolicy.KEEP, refreshRequest)

            // TokenRefreshWorker needs a few seconds to refresh the token
            delay(EXPIRING_TOKEN_SYNC_DELAY)
        }

        val cm = applicationContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // activeNetwork may be null; then caps is null and hasRealInternet becomes false.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)

        // Retry later when the active network has no internet capability
        val hasRealInternet = caps?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) ?: false

        if (!hasRealInternet) {
            return Result.retry()
        }

        // Work tagged "idle" sends an INFO-level "sync-idle" message to Sentry before syncing.
        if (tags.contains("idle")) {
            Sentry.captureMessage("sync-idle", SentryLevel.INFO)
        }

        val res = syncUseCase.syncIfNeeded(tags.contains("force"))
        return when (res) {
            is SyncOutcome.Complete -> Result.success()
            is SyncOutcome.Partial -> {
                Timber.w("Some data was not synced: ${res.remaining} entities remaining")
                // Partial results count against the same three-run cap as retryable errors.
                e()
            }
            is SyncOutcome.Failed -> {
                when (val err = res.error) {
                    is SyncError.Retryable -> {
                        // IO errors are logged as warnings and all other retryable causes as
                        // errors; both go through the retry cap.
                        if (err.cause is IOException) {
                            Timber.w(err.cause)
                            Timber.w("sync-io-error")
                        } else {
                            Timber.e(err.cause, "Retryable sync error")
                        }
                        e()
                    }
                    is SyncError.Conflict -> {
                        // A conflict during a forced sync fails the work
                        if (tags.contains("force")) {
                            Timber.w("Conflict on force sync")
                            return Result.failure()
                        }

                        // Otherwise schedule another sync
                        SyncScheduler.startSync(workManager, false)
                        Result.success()
                    }
                    is SyncError.FatalServer -> {
                        Timber.e(err.cause, "Fatal sync error")

                        val data = Data.Builder()
                            .putString("error", err.cause.message)
                            .build()
                        // The failure output data carries the cause's message under "error".
                        Result.failure(data)
                    }
                    is SyncError.TokenExpired -> {
                        val data = Data.Builder()
                            .putString("error", "Session expired")
                            .build()
                        Result.failure(data)
                    }
                }
            }
        }
    }

    /**
     * runAttemptCount starts at 0, so runs 0 and 1 retry (1 < 3, 2 < 3) and run 2 fails because 3
     * < 3 is false, giving three runs in total.
     */
    private fun e(): Result {
        return if (runAttemptCount + 1 < 3) {
            Result.retry()
        } else {
            // Checked only when giving up, to log whether local changes are still unsynced.
            if (syncableRepository.hasPendingChanges()) {
                Timber.w("Some data was not synced after 3 attempts")
            }

            Result.failure()
        }
    }

    companion object {
        val ONE_MINUTE_MS = 1.minutes.inWholeMilliseconds
        /**
         * Time given to TokenRefreshWorker before the sync continues with the current token.
         */
        val EXPIRING_TOKEN_SYNC_DELAY = 3.seconds

        /** A sync older than this (10 minutes) is run again when the main screen or the widget starts. */
        const val REPEAT_INTERVAL = 10 * 60 * 1000L

        @JvmField
        val SYNC_CONSTRAINTS = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /** Queues the unique "sync" work; delayed waits a minute (as the main screen's delayed sync), else it runs once a network is there. */
        @JvmStatic
        fun schedule(context: Context, delayed: Boolean) {
            // The CONNECTED constraint keeps the work from starting until a network is available.
            val request = OneTimeWorkRequest.Builder(SyncWorker::class.java).setConstraints(SYNC_CONSTRAINTS)
            if (delayed) request.setInitialDelay(1L, TimeUnit.MINUTES)
            // KEEP ignores this request while a unique "sync" is still pending or running, so
            // repeated calls do not queue extra syncs.
            WorkManager.getInstance(context).enqueueUniqueWork("sync", ExistingWorkPolicy.KEEP, request.build())
        }
    }
}
