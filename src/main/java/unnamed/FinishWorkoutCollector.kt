package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation

/**
 * Collects the flows of the finish-workout view model for [FinishWorkoutActivity].
 */
class FinishWorkoutCollector(
    private val label: Byte,
    private val activity: FinishWorkoutActivity
) : suspend (CoroutineScope) -> Unit {
    /** The form launchers build it in (FinishWorkoutActivity, FinishWorkoutContinuation). */
    constructor(activity: FinishWorkoutActivity, completion: Continuation<*>?, label: Byte) : this(label, activity)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // Any label other than 0 or 1 re-runs its block each time the activity reaches STARTED and
        // cancels it on STOPPED.
        when (label.toInt()) {
            0 -> {
                // Collect the view model's state flow
                activity.viewModel.state.collect {
                    (SuspendTaskLambda(
                        activity,
                        18,
                    ) as suspend (Any?) -> Any?)(it)
                }
                // StateFlow.collect never returns normally, so reaching here means that contract
                // broke.
                Preconditions.throwIllegalState("SharedFlow never completes, this call should never return.")
            }
            1 -> {
                activity.viewModel.events.collect { (FinishWorkoutContinuation(activity, null, 0) as suspend (Any?) -> Any?)(it) }
            }
            else -> {
                // Run the block while the activity is at least started
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, FinishWorkoutContinuation(activity, null, 1) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
