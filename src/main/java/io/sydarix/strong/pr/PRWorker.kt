package io.sydarix.strong.pr

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlin.time.TimeSource
import timber.log.Timber
import unnamed.WorkoutCacheSync

/**
 * Worker that updates personal records.
 *
 * The boolean input "invalidate" (default false) is passed on to the use case.
 */
class PRWorker(
    context: Context,
    params: WorkerParameters,
    val prUseCase: WorkoutCacheSync
) : CoroutineWorker(context, params) {

    /**
     * Read once at construction; a missing key yields false.
     */
    val invalidateAll: Boolean = params.inputData.getBoolean("invalidate", false)

    override suspend fun doWork(): Result {
        Timber.i("PRWorker started (invalidateAll=%s)", invalidateAll)
        // A monotonic mark keeps the measured duration unaffected by wall-clock changes.
        val startTime = TimeSource.Monotonic.markNow()

        // Not caught here; an exception leaves doWork and the run ends as failed.
        prUseCase(invalidateAll)

        val duration = startTime.elapsedNow()
        Timber.i("PRWorker completed in %s", duration)
        return Result.success()
    }
}
