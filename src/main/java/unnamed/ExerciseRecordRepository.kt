package unnamed

import io.sydarix.data.exercises.CellTypeConfig
import io.sydarix.data.exercises.ExerciseRealm
import io.sydarix.data.exercises.Media
import io.sydarix.data.exercises.TagRealm
import io.sydarix.data.workouts.SetGroupRealm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads and writes the exercises of the new/edit exercise screen in the local store. The user's
 * own name and description of an exercise are kept under the "custom" key of its dictionaries, so
 * resetting drops them and the exercise's own texts show again.
 */
class ExerciseRecordRepository(val store: LocalStore) {

    fun find(id: String): Present<ExerciseRecord>? = realm(id)?.let { Present(toRecord(it)) }

    /** The visible tags, emitted again after every change of the store. */
    fun tags(): Flow<List<TagRef>> =
        store.query(TagRealm::class.java, "isHidden == \$0", false).changes().map { tags ->
            (tags as List<*>).map { toTagRef(it as TagRealm) }
        }

    fun save(record: ExerciseRecord) {
        store.write {
            val exercise = realm(record.id) ?: store.copyToRealm(
                ExerciseRealm().apply {
                    id = record.id
                    setCategory(record.category)
                    cellTypeConfigs.addAll(record.category.cellTypes.map { type -> CellTypeConfig().apply { cellType = type.name } })
                },
            ) as ExerciseRealm
            exercise.setNames(withCustom(exercise.getNonNullNameDictionary(), record.name))
            exercise.setInstructions(withCustom(exercise._instructionsDictionary.mapValues { it.value ?: "" }, record.description))
            exercise.prompts = record.note
            exercise.tags.clear()
            record.tag?.let { tag -> tagRealm(tag.key)?.let { exercise.tags.add(it) } }
            if (record.picture != exercise.media.firstOrNull()?.localPath) {
                exercise.media.clear()
                record.picture?.let { path -> exercise.media.add(Media().apply { localPath = path; thumbnail = true }) }
            }
            exercise.isHidden = record.hidden
        }
    }

    /** Drops the user's own name and description of the exercise. */
    fun resetToDefaults(id: String) {
        store.write {
            realm(id)?.let { exercise ->
                exercise.setNames(exercise.getNonNullNameDictionary() - "custom")
                exercise.setInstructions(exercise._instructionsDictionary - "custom")
            }
        }
    }

    /** Moves every set group of source over to target. */
    fun transfer(source: ExerciseRecord, target: ExerciseRecord) {
        store.write {
            val from = realm(source.id)
            val to = realm(target.id)
            if (from != null && to != null) {
                val groups = store.query(SetGroupRealm::class.java, "exercise == \$0", from).findAll().toList()
                groups.forEach { (it as SetGroupRealm).exercise = to }
            }
        }
    }

    private fun realm(id: String): ExerciseRealm? = store.query(ExerciseRealm::class.java, "id == \$0", id).fetchOne()

    private fun tagRealm(id: String): TagRealm? = store.query(TagRealm::class.java, "id == \$0", id).fetchOne()

    private fun toTagRef(tag: TagRealm) = TagRef(tag.getId() ?: "", pickLocalized(tag.getNameDictionary().mapValues { it.value ?: "" }) ?: "")

    private fun toRecord(exercise: ExerciseRealm) = ExerciseRecord(
        id = exercise.id,
        name = pickLocalized(exercise.getNonNullNameDictionary()) ?: "",
        note = exercise.prompts ?: "",
        description = pickLocalized(exercise._instructionsDictionary.mapValues { it.value ?: "" }) ?: "",
        category = exercise.getCategory() ?: ExerciseCategory.DEFAULT,
        tag = exercise.tags.firstOrNull()?.let { toTagRef(it) },
        picture = exercise.media.firstOrNull()?.localPath,
        hidden = exercise.isHidden,
        global = exercise.isGlobal,
    )

    /** The names with text as the user's own one, unless it is what they show already. */
    private fun withCustom(names: Map<String, String>, text: String): Map<String, String> =
        if (pickLocalized(names - "custom") == text) names - "custom" else names + ("custom" to text)
}
