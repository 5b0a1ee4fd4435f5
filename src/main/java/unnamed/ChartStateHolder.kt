/*
 * Builds, for one exercise, the history of record-breaking completed sets and publishes it as a
 * map keyed by each record's label. updateExerciseGraphDataModels loads the exercise, the user's
 * weight unit and the exercise's set groups, then replays every set in workout-date order once per
 * record goal, keeping the best candidate seen so far. entries and selection are the same objects
 * as the mutable flows they are declared from, so writes to either name reach the same observers.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import io.sydarix.strong.main.exercises.records_detail.Record

class ChartStateHolder(
    repository: ExerciseMeasurementRepository,
    preferences: WorkoutRepository,
    executionSettings: UserRepository,
    val application: Context
) : BaseViewModel() {

    val repository = repository
    val preferences: WorkoutRepository = preferences
    val executionSettings = executionSettings

    val mutableEntries = MutableStateFlow<List<ChartEntry>>(emptyList())
    val entries = mutableEntries

    val mutableSelection = MutableStateFlow<List<Long>?>(null)
    val selection = mutableSelection

    // The records-detail screen's rows: per record (its label), each time a completed set broke it, newest first.
    val graphPointsGroupedByExercise = MutableStateFlow<Map<String, List<Record>>>(emptyMap())

    // Walks the exercise's stored sets by workout date with the records tab's rules (MathUtils).
    suspend fun updateExerciseGraphDataModels(exerciseId: String) {
        // The !! throws if no exercise with this id is found.
        val exercise = repository.findExerciseWrapper(exerciseId)!!.get() as Exercise
        val user = executionSettings.getUser()
        // With no user, or a user without settings or preferences, the unit comes from default
        // UserPreferences.
        val unit = (user?.settings?.preferences ?: UserPreferences())[WeightUnitKey.KEY, exercise] as WeightUnit
        val groups = (preferences.getSetGroupsForExercise(exerciseId) as List<ExerciseGroup>).sortedBy { it.workoutDate }
        val history = LinkedHashMap<String, List<Record>>()
        for ((goal, label) in ExerciseDetailViewModel.RECORD_GOALS) {
            var best: WorkoutCandidate? = null
            val records = ArrayList<Record>()
            for (group in groups) for (set in group.sets) {
                val candidate = WorkoutCandidate(set, exercise.primaryConfig, group.workoutDate, group.workoutScore)
                if (set.isCompleted && MathUtils.isBetter(goal, candidate, best, false)) {
                    // A set that beats the best but has no record value is skipped and does not
                    // become the new best.
                    val value = MathUtils.recordValue(goal, candidate) ?: continue
                    best = candidate
                    // Groups are in ascending date order, so inserting at index 0 leaves each list
                    // newest first.
                    records.add(0, Record(ExerciseDetailViewModel.recordText(goal, value, unit), group.workoutDate))
                }
            }
            // A goal that no completed set ever broke gets no entry, and the LinkedHashMap keeps
            // the goals in RECORD_GOALS order.
            if (records.isNotEmpty()) history[application.getString(label)] = records
        }
        graphPointsGroupedByExercise.value = history
    }
}
