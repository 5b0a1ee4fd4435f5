package unnamed

import io.sydarix.strong.common.error.ErrorWrapper

/** The outcome ExerciseActionsViewModel sends on its result channel after a workout action. */
sealed class ActionResult {
    object Success : ActionResult()

    data class Failure(val error: ErrorWrapper) : ActionResult()
}
