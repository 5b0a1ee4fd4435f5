package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import io.sydarix.strong.R
import java.text.DateFormat
import java.text.DecimalFormat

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
        val preferences = user?.settings?.preferences ?: UserPreferences()
        var loaded = ScreenState(
            exercise,
            workoutRepository.getSetGroupsForExercise(exerciseId) as List<ExerciseGroup>,
            preferences,
            user != null && user.isPro(),
            weightUnits = if (exercise.hasBoundedSumCellType()) units(preferences, WeightUnitKey.KEY) else null,
            distanceUnits = if (exercise.hasSpecialCellType()) units(preferences, DistanceUnitKey.KEY) else null,
        )
        loaded = loaded.copy(bookingsByDate = records(loaded))
        if (!::state.isInitialized) {
            state = MutableStateFlow(loaded)
            stateRef.addSource(state.asLiveData()) { stateRef.value = it }
        } else {
            state.value = loaded
        }
    }

    fun loadExercise(exerciseId: String) = setExerciseId(exerciseId)

    /** The about tab's unit row: the exercise's own unit (null when it has none) and the user's, shown in its place. */
    private fun units(preferences: UserPreferences, key: PreferenceKey) =
        UnitPair(preferences.resolveValue(key, exercise, false, false), preferences[key, null])

    /** The notes field of the about tab; stored in the exercise's prompts, its one free-text field. */
    fun updateNotes(notes: String) {
        val current = state.value.exercise
        if (current.prompts == notes.ifEmpty { null }) return
        exercise = Exercise.`copy$default`(current, null, null, false, null, null, null, null, notes.ifEmpty { null }, 4095 - 512)
        ExerciseMeasurementRepository.insertArray(exerciseRepository, arrayOf(exercise))
        state.value = state.value.copy(exercise = exercise)
    }

    /**
     * The records tab's rows: the exercise's best 1RM, weight, volume and reps over its completed
     * stored sets (the record rules of MathUtils), each as its value and the date of its workout.
     */
    private fun records(state: ScreenState): Map<String, Pair<String, String>> {
        val unit = state.preferences[WeightUnitKey.KEY, state.exercise] as WeightUnit
        val rows = LinkedHashMap<String, Pair<String, String>>()
        for ((goal, label) in RECORD_GOALS) {
            var best: WorkoutCandidate? = null
            for (group in state.entries) for (set in group.sets) {
                val candidate = WorkoutCandidate(set, state.exercise.primaryConfig, group.workoutDate, group.workoutScore)
                if (set.isCompleted && MathUtils.isBetter(goal, candidate, best, false)) best = candidate
            }
            val value = best?.let { MathUtils.recordValue(goal, it) } ?: continue
            val shown = recordText(goal, value, unit)
            rows[context.getString(label)] = Pair(best.date?.let { DateFormat.getDateInstance().format(it) } ?: "", shown)
        }
        return rows
    }

    companion object {
        /** The records the records tab and the records history show, with their labels. */
        @JvmField val RECORD_GOALS = listOf(
            GoalType.MAX_ONE_RM to R.string.exercise_records__max_one_rep_max_pretty_name,
            GoalType.MAX_WEIGHT to R.string.exercise_records__max_weight_pretty_name,
            GoalType.MAX_VOLUME to R.string.exercise_records__max_volume_pretty_name,
            GoalType.MAX_REPS to R.string.exercise_records__max_reps_pretty_name,
        )

        /** A record's value as shown: reps as a count, the others as a weight in the user's unit. */
        @JvmStatic fun recordText(goal: GoalType, value: Double, unit: WeightUnit): String =
            if (goal == GoalType.MAX_REPS) value.toInt().toString()
            else DecimalFormat("0.##").format(WeightUnit.KILOGRAMS.convert(value, unit)) + " " + unit.symbol
    }
}
