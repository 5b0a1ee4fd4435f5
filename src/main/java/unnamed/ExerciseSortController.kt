package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import io.sydarix.data.exercises.ExerciseRealm

/**
 * The exercise list's view model, shared through the activity by ExercisesFragment, its filter
 * dialog and its sort popup: the filter and sort state (uiState), the filter choices, and the
 * exercises the state selects (updates).
 */
class ExerciseSortController(
    val repository: ExerciseMeasurementRepository,
    @JvmField val settings: AppSettings,
) : ViewModel() {

    @JvmField
    val uiState = MutableLiveData<ExercisesUiState>()

    /** The rows of the exercises the current filters select (no section headers), in the current sort order. */
    val updates = MutableLiveData<List<ExerciseSortItem>>()

    var mode = ExerciseMode.VIEW_EXERCISE

    /** An exercise left out of the list (the one being swapped or transferred), or "". */
    var excludedExerciseId = ""

    var bodyParts: List<TagRef> = emptyList()

    var equipmentList: List<ExerciseCategory> = emptyList()

    /** Read only by UiActionDispatcher 8 (an older list screen): nothing sets it here. */
    @JvmField
    var context: android.content.Context? = null

    /** The device language, for the localized exercise names (UiActionDispatcher 8). */
    @JvmField
    val languageCode: String = java.util.Locale.getDefault().language

    /**
     * The rows of both lists (ExerciseSortItem) whose name contains query, case-insensitively, without the
     * excluded exercise; a null or empty query keeps them all (UiActionDispatcher 8).
     */
    fun filterExercises(query: String?, exercises: List<*>, customExercises: List<*>, languageCode: String): List<ExerciseSortItem> {
        val needle = query?.trim()?.lowercase()
        return (exercises + customExercises).map { it as ExerciseSortItem }.filter { row ->
            row.exercise.id != excludedExerciseId &&
                (needle.isNullOrEmpty() || row.exercise.localizedName.lowercase().contains(needle))
        }
    }

    /** Every stored exercise, as a row with its performed count and last performed date. */
    private var exercises: List<ExerciseSortItem> = emptyList()

    suspend fun refreshExercises() {
        val realms = ExerciseMeasurementRepository.getExercises(repository.realm) as Iterable<*>
        exercises = realms.map {
            val realm = it as ExerciseRealm
            ExerciseSortItem(AppUtils2.toExercise(realm), realm.performedCount, realm._lastPerformed?.let(InstantDates::toDate))
        }
        publish()
    }

    suspend fun refreshFilters() {
        // As the exercises carry them (Exercise.collectTags): the tag's id and its localized name.
        bodyParts = repository.getAllTags().map { val tag = it as Tag; TagRef(tag.id, pickLocalized(tag.name) ?: "") }
        equipmentList = ExerciseCategory.entries
    }

    /** Rebuilds the list each time the filter or sort state changes, until cancelled. */
    suspend fun observeExercises() {
        uiState.asFlow().collect { publish() }
    }

    private fun publish() {
        val state = uiState.value ?: return
        val query = state.query?.trim()?.lowercase()
        val selected = exercises.filter { row ->
            val exercise = row.exercise
            exercise.id != excludedExerciseId &&
                (query.isNullOrEmpty() || exercise.localizedName.lowercase().contains(query)) &&
                (state.filterBodyParts.isEmpty() || exercise.collectTags().any { it in state.filterBodyParts }) &&
                (state.filterCategories.isEmpty() || exercise.primaryConfig in state.filterCategories)
        }
        val byName = compareBy<ExerciseSortItem> { it.name.lowercase() }
        val order = when (state.currentSortingOption) {
            SortKey.FREQUENCY -> compareBy<ExerciseSortItem> { it.count }
            SortKey.LAST_PERFORMED -> compareBy<ExerciseSortItem> { it.lastPerformed?.time ?: Long.MAX_VALUE }
            else -> byName
        }
        updates.value = selected.sortedWith((if (state.sortAscending) order else order.reversed()).then(byName))
    }
}
