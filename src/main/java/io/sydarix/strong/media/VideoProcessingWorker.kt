/*
 * Compresses videos that are still unprocessed as a WorkManager job and retries after errors for a
 * limited number of attempts. Whatever the result, WorkManagerUtils.release is called with the
 * app's WorkManager instance before doWork returns.
 */
package io.sydarix.strong.media

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import timber.log.Timber
import unnamed.VideoCompressor
import unnamed.WorkManagerUtils

/**
 * Worker that processes pending videos in the background.
 */
class VideoProcessingWorker(
    context: Context,
    params: WorkerParameters,
    private val videoProcessingUseCase: VideoCompressor
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val attempt = runAttemptCount
        Timber.i("VideoProcessingWorker started")
        return try {
            videoProcessingUseCase.processUnprocessedVideos()
            Timber.i("VideoProcessingWorker completed")
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "VideoProcessingWorker failed (attempt %d)", attempt)
            // runAttemptCount starts at 0, so counts 0, 1 and 2 retry and the fourth run (count 3)
            // fails for good.
            if (attempt < 3) Result.retry() else Result.failure()
        } finally {
            WorkManagerUtils.release(WorkManager.getInstance(applicationContext))
        }
    }
}
