/*
 * Drives a continuation written as a state machine. resumeWith turns the result into one raw value
 * and runs invokeSuspend, on the context's dispatcher when that dispatcher asks for a dispatch. It
 * then hands the final value, or the thrown error, to completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Resume loop of [SuspendLambdaBase]: a resume runs invokeSuspend again on the dispatcher of the
 * context, with the raw result, and hands the outcome to completion.
 */
abstract class SuspendLambdaCore(val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // A failure is passed on as the value KotlinHelpers.failure builds, so invokeSuspend gets
        // success and failure through the same argument.
        val raw = result.fold({ it }, { KotlinHelpers.failure(it) })
        val context = context
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        // With no dispatcher, or one that needs no dispatch, the resume runs at once on the
        // calling thread.
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resumeNow(raw) })
        } else {
            resumeNow(raw)
        }
    }

    private fun resumeNow(raw: Any?) {
        val outcome = try {
            val value = invokeSuspend(raw)
            // In a suspended state completion is left alone, and a later resumeWith carries the
            // machine on.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (t: Throwable) {
            Result.failure(t)
        }
        checkNotNull(completion) { "Resumed a coroutine that has no completion" }.resumeWith(outcome)
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
