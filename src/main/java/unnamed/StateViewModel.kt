package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel backed by the settings store; starts its watcher and startup job on creation.
 */
class StateViewModel(val settingsStore: SettingsStore, val exerciseRepository: ExerciseMeasurementRepository) : ViewModel() {
    val mutableState: StateHolder = StateHolder()
    /**
     * state is the same object as mutableState, exposed under a second name.
     */
    val state: StateHolder = mutableState

    // The states its screens observe (the calendar's days, the archived exercises); the startup
    // job fills the archived exercises.
    val uiState = MutableLiveData<Any>()
    val liveStateView = MutableLiveData<ListState>()

    /** The archived list's state: the exercises it shows. */
    data class ListState(val exercises: List<Exercise>)

    init {
        val watch = settingsStore.launchObserver(ViewModelScopes.scopeOf(this), StateViewModelWatchLambda(this, null, 0))
        // watcher 를 ViewModel 정리 시 함께 닫히도록 등록
        val closeable = ExecutorCloser(watch, 0)
        addCloseable(closeable)
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, StateViewModelLaunchLambda(this, null, 0), 3)
    }
}
