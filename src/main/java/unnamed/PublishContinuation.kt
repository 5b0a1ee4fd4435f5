/*
 * A resumable coroutine body with two variants, chosen by the variant byte. Variant 0 hands a
 * Bundle payload to workoutTracker.publishState, and any other value hands a String payload to
 * workoutTracker.publishProvider. invoke builds a new instance through create, which also stores
 * the CoroutineScope, and runs it once with invokeSuspend(Unit). The instance passes itself as the
 * continuation, so if the tracker call suspends, the later resume arrives through invokeSuspend
 * again. The started flag separates the first run from that resume, and every completed path
 * returns Unit.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

internal class PublishContinuation(
    private val workoutTracker: AppWidgetUpdater,
    private val widgetId: Context,
    private val widgetName: Int,
    private val payload: Any?,
    completion: Continuation<Any?>?,
    private val variant: Byte,
) : SuspendBlock(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Set just before the tracker call, so a resume takes the other branch and does not call the
     * tracker a second time.
     */
    private var started = false
    /**
     * Holds the value handed to create, which invoke supplies as the CoroutineScope; invokeSuspend
     * casts it back before the tracker call.
     */
    private var scope: Any? = null

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val variant = this.variant
        val obj = payload
        val result: PublishContinuation
        // Variant 0 casts the payload to Bundle and any other variant casts it to String, so a
        // payload of the other type throws ClassCastException here. The copy's variant is
        // normalised to 0 or 1.
        if (variant.toInt() == 0) {
            result = PublishContinuation(
                workoutTracker,
                widgetId,
                widgetName,
                obj as Bundle,
                completion,
                0,
            )
            result.scope = value
        } else {
            result = PublishContinuation(
                workoutTracker,
                widgetId,
                widgetName,
                obj as String,
                completion,
                1,
            )
            result.scope = value
        }
        return result
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val bundle = this.payload
        var availability: Any?
        if (variant.toInt() == 0) {
            if (started) {
                if (!started) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
            } else {
                // A failed result is rethrown before the tracker is called or started is set.
                throwOnFailure(result)
                val coroutineScope = scope as CoroutineScope
                val options = bundle as Bundle
                started = true
                // When the tracker suspends, COROUTINE_SUSPENDED is passed up so the caller waits.
                // A direct result falls through and Unit is returned in place of the tracker's
                // value.
                if (workoutTracker.publishState(coroutineScope, widgetId, widgetName, options, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            availability = Unit
            return availability
        } else {
            if (started) {
                if (!started) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
            } else {
                throwOnFailure(result)
                val coroutineScope = scope as CoroutineScope
                // This branch covers every non-zero variant and mirrors the Bundle path, calling
                // publishProvider with the String payload.
                val provider = bundle as String
                started = true
                if (workoutTracker.publishProvider(coroutineScope, widgetId, widgetName, provider, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            availability = Unit
            return availability
        }
    }

    /**
     * Each call runs a new instance from create, so repeated invokes each start their own tracker
     * call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        val variant = this.variant
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<Any?>
        val value: Any?
        if (variant.toInt() == 0) {
            value = (create(continuation, coroutineScope) as PublishContinuation).invokeSuspend(Unit)
        } else {
            value = (create(continuation, coroutineScope) as PublishContinuation).invokeSuspend(Unit)
        }
        return value
    }
}
