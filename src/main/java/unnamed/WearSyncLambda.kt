package unnamed

import io.sydarix.wear_sync.WorkoutInProgressListenerService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The wear listener's blocking step (WorkoutInProgressListenerService runs kind 1 when a watch
 * reports a workout in progress): it runs the sync repository once. Written as a plain Function2
 * so CoroutineLauncher.runBlocking can take it; completion is unused.
 */
class WearSyncLambda(
    val service: WorkoutInProgressListenerService,
    val completion: Continuation<*>?,
    val kind: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        // Before onCreate has injected the repository there is nothing to run.
        val owner = service.syncRepository ?: return Unit
        val step: suspend () -> Any? = { FlowCollectJob(owner, if (kind == 1) 0 else 1).invoke(scope) }
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }
}
