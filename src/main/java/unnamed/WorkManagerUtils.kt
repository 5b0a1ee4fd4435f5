package unnamed

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.sydarix.strong.media.MediaUploadWorker
import java.util.concurrent.TimeUnit

/**
 * Hands media on to the upload: VideoProcessingWorker calls release at the end of every run, so
 * processed videos (and any other pending media) are uploaded by MediaUploadWorker.
 */
object WorkManagerUtils {

    @JvmStatic
    fun release(workManager: WorkManager) {
        val request = OneTimeWorkRequest.Builder(MediaUploadWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
            .build()
        // Appended behind an upload that is already queued or running, so media released while
        // it runs is picked up by the next run.
        workManager.enqueueUniqueWork("media_upload", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }
}
