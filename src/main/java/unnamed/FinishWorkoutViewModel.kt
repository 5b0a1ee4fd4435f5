package unnamed

import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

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

    val state = MutableStateFlow(FinishWorkoutState(null, null, "", null))

    val events = MutableSharedFlow<Any>()
}
