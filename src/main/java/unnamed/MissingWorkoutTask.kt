package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched on the finish-workout view model when the workout id matches no stored workout: the
 * screen has nothing to show, so it is closed. The kind number given by the caller doesn't change
 * what it does.
 */
class MissingWorkoutTask(
    private val viewModel: FinishWorkoutViewModel,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(FinishWorkoutEvent.CLOSE)
    }
}
