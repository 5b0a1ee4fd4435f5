package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Continuation that is resumed after a suspension point. It exposes the
 * [CoroutineContext] of the coroutine it belongs to.
 *
 * @param T the type of the value the continuation is resumed with.
 */
interface Continuation<out T> {
    val context: CoroutineContext
    /**
     * The lambdas here check result with throwOnFailure before they use it.
     */
    fun resumeWith(result: Any?)
}
