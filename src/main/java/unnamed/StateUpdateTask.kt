package unnamed

import kotlin.coroutines.Continuation

/** WorkoutCalendarViewModel's change listener (a suspend function of no argument): kind 1 the workouts changed, 0 the settings; either reloads the calendar. */
class StateUpdateTask(
    private val viewModel: WorkoutCalendarViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int
) : Function1<Continuation<Any?>, Any?> {

    override fun invoke(continuation: Continuation<Any?>): Any? {
        viewModel.refresh()
        return Unit
    }
}
