/*
 * Holds the CSV import screen's state as a read-only StateFlow over a mutable one, plus workout
 * and exercise lists that callers must assign before reading.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
class ItemListViewModel(val owner: WorkoutCsvImporter, val repository: WorkManager, val dispatcher: Dispatcher2, private val navigator: Provider<*>) : ViewModel() {
    /**
     * Starts as false, null, null and the importer's dates; importDates() runs once, at
     * construction.
     */
    val itemsState: MutableStateFlow<ImportCsvUiState> = MutableStateFlow(ImportCsvUiState(false, null, null, owner.importDates()))
    val itemsFlow: StateFlow<ImportCsvUiState> = itemsState.asStateFlow()
    /**
     * lateinit: reading either list before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workouts: List<Workout>
    lateinit var exercises: List<Exercise>
}
