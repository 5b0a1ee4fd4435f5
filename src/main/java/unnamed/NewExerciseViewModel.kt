package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The new/edit exercise screen: the exercise being edited and the fields the user changed. Nothing
 * is written until save, hide or a transfer; finishedId tells the screen to close with that id.
 */
class NewExerciseViewModel(val repository: ExerciseRecordRepository) : ViewModel() {

    data class State(
        val category: ExerciseCategory = ExerciseCategory.DEFAULT,
        val name: String = "",
        val note: String = "",
        val description: String = "",
        val tag: Present<TagRef>? = null,
        val picture: String? = null,
        val hidden: Boolean = false,
        val global: Boolean = false,
        val mode: ExerciseScreenState = ExerciseScreenState.NEW_EXERCISE,
        val loaded: Boolean = false,
        val finishedId: String? = null,
    )

    val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()
    val tags: Flow<List<TagRef>> = repository.tags()
    lateinit var exercise: ExerciseRecord

    /** An empty id (or one not stored) starts a new exercise with a fresh id. */
    fun loadExercise(exerciseId: String, mode: ExerciseScreenState) {
        exercise = repository.find(exerciseId)?.value ?: ExerciseRecord(UUID.randomUUID().toString())
        mutableState.value = State(
            exercise.category, exercise.name, exercise.note, exercise.description,
            exercise.tag?.let { Present(it) }, exercise.picture, exercise.hidden, exercise.global, mode, loaded = true,
        )
    }

    fun updateName(name: String) = mutableState.update { it.copy(name = name) }

    fun updateNote(note: String) = mutableState.update { it.copy(note = note) }

    fun updateDescription(description: String) = mutableState.update { it.copy(description = description) }

    fun updateType(category: ExerciseCategory) = mutableState.update { it.copy(category = category) }

    fun updateTag(tag: TagRef?) = mutableState.update { it.copy(tag = tag?.let { Present(it) }) }

    fun updatePicture(path: String?) = mutableState.update { it.copy(picture = path) }

    /** A nameless exercise is not saved. */
    fun save() {
        val current = state.value
        if (current.name.isBlank()) return
        exercise = exercise.copy(
            name = current.name.trim(), note = current.note, description = current.description,
            category = current.category, tag = current.tag?.value, picture = current.picture,
        )
        repository.save(exercise)
        mutableState.update { it.copy(finishedId = exercise.id) }
    }

    fun hide(hide: Boolean) {
        exercise = exercise.copy(hidden = hide)
        repository.save(exercise)
        mutableState.update { it.copy(hidden = hide, finishedId = exercise.id) }
    }

    fun resetToDefaults() {
        repository.resetToDefaults(exercise.id)
        loadExercise(exercise.id, state.value.mode)
    }

    suspend fun transferExerciseData(source: ExerciseRecord, target: ExerciseRecord) {
        withContext(Dispatchers.Main) { repository.transfer(source, target) }
        mutableState.update { it.copy(finishedId = target.id) }
    }
}
