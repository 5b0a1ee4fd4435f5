/*
 * Returns a coroutine block that sends a RoutineEvent on resultChannel: key 0 sends COMPLETED, key
 * 1 sends a routine-creation error, and any other key sends DISMISSED.
 */
package unnamed

import io.sydarix.strong.common.error.DefaultErrorWrapper
import kotlinx.coroutines.CoroutineScope

fun ExerciseActionsViewModel.routineAction(invalidateKey: Byte): suspend CoroutineScope.() -> Unit = {
    when (invalidateKey.toInt()) {
        0 -> resultChannel.send(RoutineEvent.COMPLETED)
        1 -> resultChannel.send(RoutineError(DefaultErrorWrapper(ErrorCode.SAAS_CREATE_ROUTINE)))
        else -> resultChannel.send(RoutineEvent.DISMISSED)
    }
}
