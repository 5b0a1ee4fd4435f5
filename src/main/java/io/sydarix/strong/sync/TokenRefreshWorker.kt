package io.sydarix.strong.sync

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.sydarix.api.SessionExpiredException
import io.sydarix.data.sync.ServerError

import java.io.IOException

import kotlin.math.pow
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.delay

import timber.log.Timber

import unnamed.AccountRemoteSource
import unnamed.ErrorType
import unnamed.RefreshSource
import unnamed.SessionHandle
import unnamed.TokenRefreshRequest

/**
 * Refreshes the access token when it is close to expiry.
 *
 * Network and server errors are retried with exponential backoff within a run, and the work is
 * retried across runs. An expired session or a rejected refresh token fails the work.
 */
@HiltWorker
class TokenRefreshWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val server: AccountRemoteSource,
    private val tokenManager: SessionHandle
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // With no session there is nothing to refresh. Success keeps the work from being retried.
        if (!tokenManager.isReady()) return Result.success()

        val exp = tokenManager.getDeadline()
        // This uses the same window as SyncWorker. Example: a deadline 5 minutes away is outside 2
        // minutes, so the run ends without calling the server.
        if (exp == null || exp - System.currentTimeMillis() > TOKEN_EXPIRY_WINDOW.inWholeMilliseconds) {
            return Result.success()
        }

        // The token is read once, so every attempt sends the same token. A false result is logged
        // as the token having been replaced elsewhere.
        val preRefreshToken = tokenManager.getKey()
        repeat(3) { attempt ->
            try {
                val refreshed = server.session.execute(
                    TokenRefreshRequest(
                        preRefreshToken,
                        server,
                        RefreshSource.TOKEN_REFRESH_WORKER
                    )
                )

                if (refreshed) {
                    Timber.i("Access token refreshed ahead of expiry")
                } else {
                    Timber.i("Access token was replaced by someone else, nothing to refresh")
                }
                return Result.success()
            } catch (error: SessionExpiredException) {
                // Server rejected the refresh token — no point retrying
                Timber.w(error, "Token refresh rejected, session expired")
                return Result.failure()
            } catch (error: ServerError) {
                // REFRESH_LOGIN means the refresh token itself was rejected, so retrying
                // will not help. Any other server error is retried.
                if (error.errorType == ErrorType.REFRESH_LOGIN) {
                    Timber.w(error, "Server rejected the refresh token")
                    return Result.failure()
                }
                Timber.e(error, "Token refresh failed, server unavailable")
            } catch (e: IOException) {
                Timber.e(e, "Token refresh failed, network error")
            }

            // Exponential backoff between attempts
            if (attempt < 2) {
                // Waits 500 ms after attempt 0 and 1000 ms after attempt 1. There is no wait after
                // the last attempt.
                delay(RETRY_BASE_DELAY * 2.0.pow(attempt))
            }
        }

        // Runs are capped at five: runAttemptCount 0 to 3 retries and 4 fails. That allows up to
        // 15 server calls in total.
        if (runAttemptCount + 1 < 5) {
            return Result.retry()
        }
        Timber.w("Token refresh gave up after %d runs", 5)
        return Result.failure()
    }


    companion object {
        // Refresh when the token expires within this window
        val TOKEN_EXPIRY_WINDOW = 2.minutes
        val RETRY_BASE_DELAY = 500.milliseconds


        /**
         * SyncWorker applies these constraints when it queues a refresh.
         */
        val REFRESH_CONSTRAINTS = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
