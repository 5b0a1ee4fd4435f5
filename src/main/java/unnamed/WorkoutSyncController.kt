package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.sydarix.strong.pr.PRWorker
import io.sydarix.strong.sync.SyncWorker
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model holding the user's settings, the stored workouts and the states of the
 * sync and PR workers.
 */
class WorkoutSyncController(
    val store: WorkoutRepository,
    userRepository: UserRepository,
    workManager: kw8,
    val dataSource: StoreSource,
) : ViewModel() {
    /**
     * settings, retryCount and pendingItems have no initializers, so init must assign all three
     * before it ends.
     */
    var settings: UserPreferences
    var retryCount: Int
    var pendingItems: ArrayList<*>
    val mutableState = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Read-only view of mutableState, so only this class can publish new lists.
     */
    val state: StateFlow<List<Any>> = mutableState.asStateFlow()
    val syncWorkers: Flow<Any>

    init {
        // Load user settings
        val userRealmRepository = userRepository as UserRealmRepository
        // The cast above throws ClassCastException unless userRepository is a UserRealmRepository.
        val user = userRealmRepository.getUser()
        this.settings = user.profile.settings
        this.retryCount = 5
        
        // Load workout end dates from the store
        pendingItems = store.getWorkoutEndDates()

        // Combine the states of the sync and PR workers, looked up by worker class name
        val workerTagA = workManager.e(SyncWorker::class.java.name)
        val wrapperA = CollectorWrapper(workerTagA, 0)
        val workerTagB = workManager.e(PRWorker::class.java.name)
        val wrapperB = CollectorWrapper(workerTagB, 1)
        val flowCollectorC = FlowPlaceholder(3, null)
        syncWorkers = CombinedFlow(wrapperA, wrapperB, flowCollectorC).share()

        // Observe user data changes
        val flowA = userRealmRepository.observeUser(viewModelScope, ObserveUserLambda(this, userRepository, null, 1))
        
        // Set up workout store flow
        val flowB = store.createFlow(viewModelScope, StoreChangeLambda(this, null, 2))
        
        // Set up data source flow
        val flowC = StoreSource.createMeasurementStore(Task(this, 20))

        // Close these when the view model is cleared
        addCloseable(flowA)
        addCloseable(FlowCollectorWrapperA(flowB, 2))
        // Each closeable registered here is closed when the view model is cleared, so the three
        // flows end with it.
        addCloseable(FlowCollectorWrapperB(flowC, 0))

        // Run the initial load blocking
        val initialLoad = DelayedLaunchCoroutine(this, null, 0)
        // This blocks the constructing thread until the initial load returns, so a slow load
        // delays construction.
        AppHelpers.runBlockingWithContext(EmptyCoroutineContext, initialLoad)
    }

    /**
     * Launches the observing coroutine in [viewModelScope].
     */
    fun startObserving() {
        // Launched in viewModelScope, so the coroutine is cancelled when the view model is
        // cleared.
        CoroutineLauncher.launch(viewModelScope, null, null, DelayedLaunchCoroutine(this, null, 1), 3)
    }
}
