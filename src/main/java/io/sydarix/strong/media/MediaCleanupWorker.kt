/*
 * Deletes orphaned media in the background by running OrphanedMediaCleaner on the IO dispatcher
 * and logging how many files it removed. Any exception ends the work as failed with no retry, so
 * cleanup only happens again if another run is scheduled.
 */
package io.sydarix.strong.media

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.OrphanedMediaCleaner

/**
 * Removes media files that are no longer needed.
 */
class MediaCleanupWorker(
    context: Context,
    params: WorkerParameters,
    private val mediaGarbageCollectionUseCase: OrphanedMediaCleaner
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        Timber.i("MediaCleanupWorker started")
        return try {
            // The cleaner's return value is kept only for its removedCount, which feeds the
            // completion log.
            val result = withContext(Dispatchers.IO) {
                mediaGarbageCollectionUseCase.collectGarbage()
            }
            Timber.i("MediaCleanupWorker completed, removed %d files", result.removedCount)
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "MediaCleanupWorker failed")
            Result.failure()
        }
    }
}
