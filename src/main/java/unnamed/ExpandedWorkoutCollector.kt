package unnamed

import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * ExpandedWorkoutJob's collector of the view model's results (kind 3: MultiCaseSuspendLambda's
 * event handling of the workout screen): a done action is the workout saved, a completed template
 * action (the workout deleted) closes the screen, a failure or a template action's error is shown.
 */
internal class ExpandedWorkoutCollector(
    private val activity: ExpandedWorkoutActivity,
    private val kind: Byte,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (value) {
            ActionResult.Success -> (MultiCaseSuspendLambda(activity, null, kind) as suspend (Any?) -> Any?)(WorkoutDetailEvent.SAVED)
            is ActionResult.Failure -> activity.onError(value.error)
            RoutineEvent.COMPLETED -> (MultiCaseSuspendLambda(activity, null, kind) as suspend (Any?) -> Any?)(CloseEvent())
            is RoutineError -> activity.onError(value.error)
        }
    }
}
