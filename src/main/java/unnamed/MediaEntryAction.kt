package unnamed

import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.data.exercises.ExerciseRealm

/**
 * A LocalStore.write block for the media entry of exercise [exerciseId] whose local path is
 * [localPath]: action 0 marks its upload failed (the server refused it for good), action 1 removes
 * the entry (its local file is gone). A missing exercise or entry changes nothing.
 */
class MediaEntryAction(val exerciseId: String, val localPath: String, val action: Int) : (Any?) -> Unit {
    override fun invoke(store: Any?) {
        val exercise = (store as LocalStore).query(ExerciseRealm::class, "id == $0", exerciseId).first().find<ExerciseRealm?>() ?: return
        val media = exercise.media.firstOrNull { it.localPath == localPath } ?: return
        if (action == 1) {
            exercise.media.remove(media)
        } else {
            media.uploadFailed = true
        }
        val now = System.currentTimeMillis()
        exercise._lastChanged = RealmInstant.from(now / 1000, (now % 1000).toInt() * 1_000_000)
    }
}
