package unnamed

import kotlin.coroutines.Continuation

/** StateViewModel's settings watcher (a suspend function of no argument, run after each change). */
class StateViewModelWatchLambda(
    private val viewModel: StateViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int
) : Function1<Continuation<Any?>, Any?> {

    // Nothing in this version shows what a settings change refreshes in the view model.
    override fun invoke(continuation: Continuation<Any?>): Any? = Unit
}
