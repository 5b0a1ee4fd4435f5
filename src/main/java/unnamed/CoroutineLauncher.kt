package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines builders for blocks written as Function2 state machines (a suspend lambda
 * that takes the scope). Bit 1 of mask leaves the context at its default, bit 2 the start.
 */
@Suppress("UNCHECKED_CAST")
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<*, *, *>,
        mask: Int = 3,
    ): Job = scope.launch(contextOf(context, mask), startOf(start, mask), block as suspend CoroutineScope.() -> Unit)

    /** Launches in the lifecycle scope of owner. */
    @JvmStatic
    fun launch(
        owner: LifecycleOwner,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<*, *, *>,
        mask: Int = 3,
    ): Job = launch(owner.lifecycleScope, context, start, block, mask)

    @JvmStatic
    fun async(scope: CoroutineScope?, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        requireNotNull(scope).async(contextOf(context, mask), CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Any?)

    /** withContext for a caller that passes its own continuation; returns COROUTINE_SUSPENDED or the result. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun runWith(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? =
        withContext(context, block, continuation)

    @JvmStatic
    fun runBlocking(block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.runBlocking(EmptyCoroutineContext, block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    fun runBlocking(context: CoroutineContext?, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.runBlocking(context ?: EmptyCoroutineContext, block as suspend CoroutineScope.() -> Any?)

    /** Cancels the job of context, if it has one. */
    @JvmStatic
    fun cancelScope(context: CoroutineContext) {
        context.cancel(null)
    }

    private fun contextOf(context: CoroutineContext?, mask: Int): CoroutineContext =
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context

    private fun startOf(start: CoroutineStart?, mask: Int): CoroutineStart =
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
}
