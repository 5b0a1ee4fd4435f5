package unnamed

import kotlin.coroutines.Continuation

/**
 * Loads a SelectionViewModel's selected ids (SuspendTaskLambda 25 runs it on the IO dispatcher;
 * the completion comes with invoke).
 */
class SelectionLoadTask(
    private val viewModel: SelectionViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? {
        // Nothing in the callers shows where the selection is read from, so it is the one the state holds.
        return viewModel.uiState.value?.selectedIds ?: emptyList<String>()
    }
}
