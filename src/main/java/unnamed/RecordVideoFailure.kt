package unnamed

import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.data.exercises.ExerciseRealm

/**
 * A LocalStore.write block after a failed compression of the video at [localPath] of exercise
 * [exerciseId]: it stores the attempt count and, when [giveUp], marks the media failed so that
 * neither compression nor upload picks it up again. A missing exercise or entry changes nothing.
 */
class RecordVideoFailure(val attempts: Int, val exerciseId: String, val localPath: String, val giveUp: Boolean) : (Any?) -> Unit {
    override fun invoke(store: Any?) {
        val exercise = (store as LocalStore).query(ExerciseRealm::class, "id == $0", exerciseId).first().find<ExerciseRealm?>() ?: return
        val media = exercise.media.firstOrNull { it.localPath == localPath } ?: return
        media.processingAttempts = attempts
        if (giveUp) {
            media.uploadFailed = true
        }
        val now = System.currentTimeMillis()
        exercise._lastChanged = RealmInstant.from(now / 1000, (now % 1000).toInt() * 1_000_000)
    }
}
