/*
 * Downloads missing media as a WorkManager job and turns the outcome into a work result. After an
 * error it asks WorkManager to retry until the attempt limit is reached.
 */
package io.sydarix.strong.media

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber
import unnamed.MediaDownloader

/**
 * Worker to download media files.
 */
class MediaDownloadWorker(
    context: Context,
    params: WorkerParameters,
    private val mediaDownloadUseCase: MediaDownloader
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val attempt = runAttemptCount
        Timber.i("MediaDownloadWorker started")

        return try {
            mediaDownloadUseCase.downloadMissingMedia()
            Timber.i("MediaDownloadWorker completed")
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "MediaDownloadWorker failed (attempt %d)", attempt)
            // runAttemptCount starts at 0, so runs 0 to 4 ask for a retry and the sixth run (count
            // 5) gives up with failure.
            if (attempt < 5) Result.retry() else Result.failure()
        }
    }
}
