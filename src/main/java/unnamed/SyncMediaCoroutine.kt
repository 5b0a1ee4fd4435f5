package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.update
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Fetches one media id of the exercise screen (a media item, or the saved thumbnail) through the
 * file store, and puts the file's uri into the state once it is on disk. A failed download marks
 * the item failed.
 */
internal class SyncMediaCoroutine(private val owner: ExerciseEditViewModel, private val mediaId: String) {
    suspend fun run() {
        val file = try {
            owner.fileStore.getOrStartDownload(mediaId).await() as File
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        val uri = file?.let { Uri.fromFile(it).toString() }
        owner._state.update { state ->
            state.copy(
                media = state.media.map { if (it.mediaId == mediaId) MediaItem3(it.mediaId, uri, it.isVideo, uri == null, it.uploadFailed) else it },
                savedThumbnail = if (state.savedThumbnail == null && owner.localThumbnailUri == mediaId) uri else state.savedThumbnail,
            )
        }
    }
}
