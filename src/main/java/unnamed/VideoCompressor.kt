/*
 * Transcodes exercise videos that are stored locally and are not yet uploaded, failed or
 * processed, then records each outcome in the local store. A video whose file has disappeared has
 * its media entry removed. A failed video is either retried on a later run or abandoned once it
 * reaches three attempts. After every video has been tried, the first retryable error is thrown so
 * the caller can tell the batch is incomplete.
 */
package unnamed

import androidx.media3.transformer.ExportException
import io.sydarix.data.exercises.ExerciseRealm
import kotlinx.coroutines.CancellationException
import timber.log.Timber
import java.io.File
import kotlin.time.Duration.Companion.milliseconds

class VideoCompressor(
    private val realm: LocalStore,
    private val transcoder: StartupHelper
) {

    suspend fun processUnprocessedVideos() {

        // All exercises
        val result = realm.query(ExerciseRealm::class, "TRUEPREDICATE").find<List<ExerciseRealm>>()

        // Filter out videos that need processing (basic requirements)
        val pendingVideos = ArrayList<PendingVideo>()
        result.forEach { exercise ->
            exercise.media.forEach { media ->
                if (media.localPath != null && !media.uploaded && !media.uploadFailed && !media.isProcessedVideo() && media.contentType?.contains("video") == true) {
                    // Only the id, attempt count and path are kept, so the loop below works from
                    // this snapshot rather than from the media objects.
                    pendingVideos += PendingVideo(exercise.id, media.processingAttempts, media.localPath!!)
                }
            }
        }

        Timber.i("Found %d unprocessed videos", pendingVideos.size)

        // First failure that will be retried; abandoned videos are not kept here
        var lastProcessingException: Exception? = null
        var failCount = 0

        for (video in pendingVideos) {
            // A missing file removes the entry without counting an attempt and without raising an
            // error.
            if (!File(video.localPath).exists()) {
                Timber.w("Local video file missing, removing media entry: %s", video.localPath)
                realm.write(MediaEntryAction(video.exerciseId, video.localPath, 1))
                continue
            }

            try {
                // The original size is read before transcoding so the ratio compares against the
                // source file.
                val fileStartSize = File(video.localPath).length()
                val startTime = System.currentTimeMillis()

                val compressedPath = transcoder.processVideo(video.localPath)

                val processedTime = System.currentTimeMillis() - startTime
                val compressedSize = File(compressedPath).length()
                // For example, 50,000,000 bytes shrunk to 12,500,000 gives (1 − 0.25) × 100 = 75%;
                // a zero-byte original gives NaN or negative infinity rather than an exception.
                val compressionRatio = (1.0 - compressedSize.toDouble() / fileStartSize.toDouble()) * 100.0

                Timber.i(
                    "Video processed in %s: %s (%.1f MB \u2192 %.1f MB, %.0f%% reduction)",
                    processedTime.milliseconds,
                    compressedPath, fileStartSize / 1E6, compressedSize / 1E6, compressionRatio
                )

                realm.write(MediaUpdateFunction(video.exerciseId, compressedPath, video.localPath, 1))
            } catch (e: CancellationException) {
                // re-throw so structured concurrency can react (do not convert to recoverable error)
                throw e
            } catch (e: Exception) {
                // Some export errors won't go away on retry, so the video is abandoned at once
                val attempts = if (e is ExportException) {
                    when (e.errorCode) {
                        // These codes jump straight to 3 so the video is abandoned now. Other
                        // errors add one: a video at 1 attempt moves to 2 and is retried, while
                        // one at 2 moves to 3 and is abandoned.
                        2005, 2006, 2008, 3003, 4003 -> 3
                        else -> video.attempts + 1
                    }
                } else video.attempts + 1
                val giveUp = attempts >= 3
                // The failure is written whether or not the video is abandoned, with giveUp
                // telling the store which case applies.
                realm.write(RecordVideoFailure(attempts, video.exerciseId, video.localPath, giveUp))

                if (giveUp) {
                    Timber.e(e, "Giving up on video after %d attempts: %s", attempts, video.localPath)
                    failCount++
                } else {
                    Timber.w(e, "Failed to process video (attempt %d), will retry: %s", attempts, video.localPath)
                    // Later retryable errors are only logged, so at most one exception reaches the
                    // caller.
                    if (lastProcessingException == null) {
                        lastProcessingException = e
                    }
                }
            }
        }

        // Create summary report
        if (failCount > 0) {
            // The total includes videos whose files were missing, even though those were never
            // attempted.
            Timber.w("%d of %d videos were abandoned", failCount, pendingVideos.size)
        }

        // If a video is to be retried, throw the first such error
        lastProcessingException?.let { lastException ->
            throw lastException
        }
    }
}
