package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the finish-workout screen. FinishWorkoutActivity loads the finished workout into
 * it once (records, the comparison with its routine, the subtitle and the prompt) and renders
 * [state]; a recreated activity finds [workout] set and only collects [state] again.
 */
class FinishWorkoutViewModel(
    @JvmField val realm: LocalStore,
    @JvmField val recordsCalculator: WorkoutCacheSync,
    @JvmField val userRepository: UserRepository,
    @JvmField val soundPlayer: FinishSoundPlayer,
    @JvmField val weeklyStats: WeeklyStats,
    // The template limit of users without pro (TypedWrapper.canAddWorkout).
    @JvmField val routineLimits: TypedWrapper,
    @JvmField val workManager: WorkManager
) : ViewModel() {

    // Null until the activity has loaded the workout.
    @JvmField var workout: Workout? = null

    // How the workout differs from the routine it was started from; set with the workout.
    @JvmField var status: ExerciseStatus? = null

    // The records the workout's completed sets set; read with the workout.
    @JvmField var personalRecords: List<GoalType> = emptyList()

    val state = MutableStateFlow(FinishWorkoutState(null, null, "", null))

    val events = MutableSharedFlow<Any>()

    // The finish task of ResumableTask 3 closes this session and syncs; nothing in this version sets them.
    lateinit var workoutSession: WorkoutSession
    lateinit var syncer: SyncCoordinator

    // The finish button (ClickDispatcher 20): runs the finish task (ResumableTask 3).
    fun submit() {
        viewModelScope.launch(block = ResumableTask(this, 3.toByte()))
    }
}
