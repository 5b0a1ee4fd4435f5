package unnamed

import io.sydarix.strong.common.error.ErrorWrapper

/** A template action that failed, as ExerciseActionsViewModel sends it on its result channel. */
data class RoutineError(val error: ErrorWrapper)
