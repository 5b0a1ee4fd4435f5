/*
 * Backs the workout calendar screen with LiveData state. On creation it subscribes to the workout
 * repository and the settings store in viewModelScope, with a StateUpdateTask as each callback,
 * registers both subscriptions to close with the view model, and then loads once.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class WorkoutCalendarViewModel(
    repo: WorkoutRepository,
    changes: SettingsStore,
) : ViewModel() {

    val repository: RealmLookup = repo
    val changes: SettingsStore = changes

    private val _uiState = MutableLiveData<Any>()
    val uiState = _uiState

    init {
        val repoSubscription = repo.observeWorkouts(viewModelScope, StateUpdateTask(this, null, 1))
        val changesSubscription = changes.launchObserver(viewModelScope, StateUpdateTask(this, null, 0))

        // Both subscriptions are released together with the view model.
        addCloseable(ExecutorCloser(repoSubscription, 0))
        // The settings subscription is registered directly, while the repository subscription is
        // wrapped in ExecutorCloser first.
        addCloseable(changesSubscription)

        // Refresh runs after both observers are attached.
        refresh()
    }

    fun refresh() {
        // Each call launches a separate coroutine; earlier ones are not cancelled, so overlapping
        // refreshes can run together.
        viewModelScope.launch(block = ViewModelTask(this, null, 1))
    }
}
