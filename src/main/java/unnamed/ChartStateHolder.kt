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
}
