package unnamed

/**
 * ViewModel backed by the settings store; starts its watcher and startup job on creation.
 */
class StateViewModel(val settingsStore: SettingsStore) : ViewModel() {
    val mutableState: StateHolder = StateHolder()
    /**
     * state is the same object as mutableState, exposed under a second name.
     */
    val state: StateHolder = mutableState

    init {
        val watch = SettingsStore.launchObserver(ViewModelScopes.scopeOf(this), StateViewModelWatchLambda(this, null, 0))
        // watcher 를 ViewModel 정리 시 함께 닫히도록 등록
        val closeable = WatchCloseable(watch, 0)
        closeables.add(closeable)
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, StateViewModelLaunchLambda(this, null, 0), 3)
    }
}
