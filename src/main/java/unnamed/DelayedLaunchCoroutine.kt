/*
 * Runs a calculator task on Dispatchers.Default through CoroutineLauncher.withContext and finishes
 * once that task completes. The started flag tells invokeSuspend whether it is making its first
 * call or resuming after withContext suspended.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * ExerciseRecordsCalculator 작업을 다른 디스패처 컨텍스트에서 실행하는 코루틴.
 */
class DelayedLaunchCoroutine(
    val calculator: ExerciseRecordsCalculator,
    continuation: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * True once withContext has been started, so a later call only rethrows any failure carried in
     * result and then returns Unit.
     */
    var started = false

    /**
     * Any nonzero kind gives an instance of kind 1, for example kind 5 becomes 1.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        if (kind.toInt() == 0) DelayedLaunchCoroutine(calculator, completion, 0)
        else DelayedLaunchCoroutine(calculator, completion, 1)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (started) {
            CoroutineUtils.throwIfFailure(result)
        } else {
            CoroutineUtils.throwIfFailure(result)
            started = true
            val outcome = CoroutineLauncher.withContext(
                Dispatchers.Default,
                ExerciseRecordsLambda(calculator, null, 10),
                this
            )
            // If withContext completes without suspending, the same call falls through and returns
            // Unit.
            if (outcome === suspended) return suspended
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<Any?>?, p1 as CoroutineScope?) as DelayedLaunchCoroutine).invokeSuspend(Unit)
}
