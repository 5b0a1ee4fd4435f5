package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context

/**
 * Entries start as an empty list. The selection stays null until something sets it. The public
 * names expose the same mutable flows.
 */
class ChartStateHolder(
    repository: ExerciseMeasurementRepository,
    preferences: WorkoutRepository,
    executionSettings: UserRepository,
    application: Context
) : BaseViewModel() {

    val repository = repository
    val preferences: WorkoutRepository = preferences
    val executionSettings = executionSettings

    val mutableEntries = MutableStateFlow<List<ChartEntry>>(emptyList())
    val entries = mutableEntries

    val mutableSelection = MutableStateFlow<List<Long>?>(null)
    val selection = mutableSelection

    // The records-detail screen's points per exercise; nothing in this version shows what fills it.
    val graphPointsGroupedByExercise = MutableStateFlow<Map<String, List<ChartEntry>>>(emptyMap())

    // Loads the exercise's graph points; no caller or repository member here shows the loading.
    suspend fun updateExerciseGraphDataModels(exerciseId: String) {}
}
