package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model shared by the exercise detail activity, its tabs and the instructions screen.
 * The exercise is loaded from the repositories when the id is set; [stateRef] follows [state].
 */
class ExerciseDetailViewModel(
    @JvmField val context: Context,
    @JvmField val exerciseRepository: ExerciseMeasurementRepository,
    @JvmField val workoutRepository: WorkoutRepository,
    @JvmField val userRepository: UserRepository,
) : ViewModel() {
    /** Resets an exercise to its defaults (ResumableTask 5). */
    @JvmField val session: ExerciseMeasurementRepository = exerciseRepository

    lateinit var exercise: Exercise

    /** Set by the first setExerciseId/loadExercise; read and replaced by the reset (ResumableTask 5). */
    lateinit var state: MutableStateFlow<ScreenState>

    @JvmField val stateRef = MediatorLiveData<ScreenState>()

    /** Whether the about tab's instructions are shown in full. */
    @JvmField val expanded: LiveData<Boolean> = MutableLiveData(false)

    val eventChannel = Channel<Any>(Channel.BUFFERED)

    fun setExerciseId(exerciseId: String) {
        exercise = exerciseRepository.findExerciseWrapper(exerciseId)!!.get() as Exercise
        val user = userRepository.getUser()
        val loaded = ScreenState(
            exercise,
            workoutRepository.getSetGroupsForExercise(exerciseId) as List<ExerciseGroup>,
            user?.settings?.preferences ?: UserPreferences(),
            user != null && user.isPro(),
        )
        if (!::state.isInitialized) {
            state = MutableStateFlow(loaded)
            stateRef.addSource(state.asLiveData()) { stateRef.value = it }
        } else {
            state.value = loaded
        }
    }

    fun loadExercise(exerciseId: String) = setExerciseId(exerciseId)

    /** The notes field of the about tab; stored in the exercise's prompts, its one free-text field. */
    fun updateNotes(notes: String) {
        val current = state.value.exercise
        if (current.prompts == notes.ifEmpty { null }) return
        exercise = Exercise.`copy$default`(current, null, null, false, null, null, null, null, notes.ifEmpty { null }, 4095 - 512)
        ExerciseMeasurementRepository.insertArray(exerciseRepository, arrayOf(exercise))
        state.value = state.value.copy(exercise = exercise)
    }

    /** The records tab's clear button: its grid is emptied (nothing shows more). */
    fun clear() {
        state.value = state.value.copy(bookingsByDate = emptyMap())
    }
}
