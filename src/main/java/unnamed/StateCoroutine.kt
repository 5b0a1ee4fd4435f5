package unnamed

import kotlin.coroutines.Continuation

/**
 * The block MenuItemClickHandler launches once the edited exercise is saved (kind 5): the edit
 * state it saved from is marked finished with the exercise's id, as ExerciseEditViewModel.save does.
 * Nothing shows another kind.
 */
class StateCoroutine(
    private val viewModel: ExerciseEditViewModel,
    private val editState: EditState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind.toInt() == 5) {
            viewModel._state.value = editState.copy(finishedId = viewModel.exercise.id)
        }
        return Unit
    }
}
