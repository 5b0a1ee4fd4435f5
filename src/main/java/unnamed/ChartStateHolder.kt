package unnamed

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
    val preferences: WorkoutStore = preferences
    val executionSettings = executionSettings

    val mutableEntries = StateFlowFactory.create<List<ChartEntry>>(emptyList())
    val entries = mutableEntries

    val mutableSelection = StateFlowFactory.create<List<Long>?>(null)
    val selection = mutableSelection
}
