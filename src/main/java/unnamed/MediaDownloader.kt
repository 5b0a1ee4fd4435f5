/*
 * Collects media of exercises that are neither global nor skeleton and have no local path. It then
 * drops files already present in DiskFileCache and fetches each remaining distinct URL, one at a
 * time.
 */
package unnamed

import io.sydarix.data.exercises.ExerciseRealm

import java.util.concurrent.CancellationException

import timber.log.Timber

class MediaDownloader(
    private val realmProvider: LocalStore,
    private val mediaStorage: DiskFileCache
) {
    suspend fun downloadMissingMedia() {
        realmProvider.query(
            ExerciseRealm::class,
            "isGlobal == $0 AND isSkeleton == $1",
            false,
            false
        ).find<List<ExerciseRealm>>().flatMap { it.media }.filter { it.localPath == null }
            .map { it.url }.filterNotNull().toSet().toList().filterNot { mediaStorage.fileFor(it).isFile }
            .also {
                Timber.i("Found %d media files to download", it.size)
                for (media in it) {
                    try {
                        mediaStorage.getFile(media)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown without logging; any other failure is logged
                        // and rethrown, which stops the loop and skips the remaining files.
                        throw e
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to download media: %s", media)
                        throw e
                    }
                }
            }
    }
}
