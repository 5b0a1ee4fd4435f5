package unnamed

import io.sydarix.data.exercises.ExerciseRealm
import java.io.File
import timber.log.Timber

/**
 * Removes media files that no exercise refers to any more: picked files under [mediaDir] that no
 * media entry names as its local path, and downloads under [downloadsDir] that are no media
 * entry's cached file. The same job as OrphanedMediaCleaner (SuspendTask kind 5, with its maximum
 * ages), which MediaCleanupWorker runs; nothing calls this one.
 */
class MediaGarbageCollectionUseCase(
    private val store: LocalStore,
    private val mediaCache: DiskFileCache,
    private val mediaDir: File,
    private val downloadsDir: File
) {

    class CollectionResult(val removedCount: Int)

    fun collectGarbage(): CollectionResult {
        val keptPaths = HashSet<String>()
        for (exercise in store.query(ExerciseRealm::class, "TRUEPREDICATE").findAll()) {
            for (media in (exercise as ExerciseRealm).media) {
                media.localPath?.let { keptPaths.add(File(it).absolutePath) }
                media.url?.let { keptPaths.add(mediaCache.fileFor(it).absolutePath) }
            }
        }

        var removed = 0
        for (dir in listOf(mediaDir, downloadsDir)) {
            for (file in dir.listFiles() ?: continue) {
                if (file.isFile && file.absolutePath !in keptPaths) {
                    if (file.delete()) {
                        removed++
                    } else {
                        Timber.w("Could not delete unused media file %s", file.name)
                    }
                }
            }
        }
        return CollectionResult(removed)
    }
}
