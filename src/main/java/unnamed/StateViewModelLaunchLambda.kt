package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** StateViewModel's startup job (a suspend block on the view model's scope). */
class StateViewModelLaunchLambda(
    private val viewModel: StateViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // Nothing in this version shows what the view model loads at start.
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = Unit
}
