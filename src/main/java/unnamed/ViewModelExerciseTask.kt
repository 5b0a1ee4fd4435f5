package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A step of the exercise form's view model on its scope, with the exercise it concerns. Kind 3
 * (NewExerciseCallbacks 0, after the hidden copy is stored): the form takes the hidden exercise and
 * closes with its id.
 */
class ViewModelExerciseTask(
    private val viewModel: ExerciseEditViewModel,
    private val exercise: Exercise,
    private val completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            3 -> {
                viewModel.exercise = exercise
                viewModel._state.value = viewModel._state.value.copy(archived = exercise.isHidden, finishedId = exercise.id)
            }
        }
    }
}
