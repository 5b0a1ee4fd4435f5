/*
 * Wraps the scheduler's periodic sync as a function of scope and continuation, so it can be handed
 * to a coroutine builder.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class PeriodicSyncJob(private val scheduler: Scheduler, private val variant: Byte) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The completion argument is not kept.
     */
    constructor(scheduler: Scheduler, completion: Continuation<*>?, variant: Byte) : this(scheduler, variant)

    suspend fun execute() {
        scheduler.runPeriodicSync()
    }

    /**
     * Starts execute at once on completion; it returns COROUTINE_SUSPENDED if the sync suspends,
     * or the result otherwise. The scope is ignored.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::execute.startCoroutineUninterceptedOrReturn(completion)
}
