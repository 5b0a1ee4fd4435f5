/*
 * Collects a SettingsFragment's presenter state as a restartable coroutine block. Variant 1 starts
 * a variant 0 block through repeatOnLifecycle with RESUMED. That library call restarts the block
 * each time the fragment reaches RESUMED, cancels it when the fragment drops below that state, and
 * returns only once the lifecycle is destroyed. Variant 0 calls presenter.collect with itself as
 * continuation. In both variants, a suspension returns COROUTINE_SUSPENDED, and the resume takes
 * the started branch, rethrows any failure and returns Unit.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation

/**
 * Variant 1 repeats variant 0 on the [SettingsFragment] while it is resumed; variant 0 runs the presenter's
 * collection.
 */
class StateCollectorLambda(
    val fragment: SettingsFragment,
    continuation: Continuation<Any?>?,
    val variant: Byte,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    // Set once the block has been started, so a resumed call only checks the result
    var started = false

    /**
     * value is ignored, and each call yields a new instance with started false and the given
     * continuation.
     */
    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val variant = this.variant
        val fragment = this.fragment
        when (variant.toInt()) {
            0 -> return StateCollectorLambda(fragment, continuation, 0)
            else -> return StateCollectorLambda(fragment, continuation, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val fragment = this.fragment
        // Holds the suspension sentinel that each call's result is compared with, and is replaced
        // by Unit on completion.
        var out: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val presenter = fragment.presenter
                    this.started = true
                    if (presenter.collect(this) === out) {
                        return out
                    }
                }
                out = Unit
                return out
            }
            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // The null continuation does not stay in use: each run by repeatOnLifecycle
                    // goes through invoke, which calls create to get a copy bound to that run's
                    // completion.
                    val block = StateCollectorLambda(fragment, null, 0)
                    this.started = true
                    @Suppress("UNCHECKED_CAST")
                    val repeat: suspend () -> Unit = { fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, block as suspend CoroutineScope.() -> Unit) }
                    // Runs the repeat lambda directly on this thread with this block as its
                    // continuation. When it suspends, the sentinel is returned and completion
                    // later resumes this block.
                    if (repeat.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === out) {
                        return out
                    }
                }
                out = Unit
                return out
            }
        }
    }

    /**
     * The scope is cast and passed to create, which ignores it.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val variant = this.variant
        val coroutineScope = scope as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        when (variant.toInt()) {
            0 -> return (create(continuation, coroutineScope) as StateCollectorLambda).invokeSuspend(Unit)
            else -> return (create(continuation, coroutineScope) as StateCollectorLambda).invokeSuspend(Unit)
        }
    }
}
