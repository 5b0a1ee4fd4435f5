/*
 * Runs one chart-data load as a suspendable two-argument function. invoke creates a fresh instance
 * holding the payload, and invokeSuspend starts the load on first entry and finishes when resumed.
 */
package unnamed

import kotlin.coroutines.Continuation

class LoadChartCoroutine(
    val source: ThirdSourceHandle,
    val windowStart: Long,
    val dispatcher: SecondSourceHandle,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion),
    Function2<Any?, Any?, Any?> {
    var started = false
    var payload: Any? = null

    override fun create(
        continuation: Continuation<Any?>,
        value: Any,
    ): Continuation<Unit> {
        val coroutine = LoadChartCoroutine(source, windowStart, dispatcher, continuation)
        coroutine.payload = value
        return coroutine
    }

    override fun invokeSuspend(result: Any): Any? {
        // started is set before ListAccessor.load runs, so when a suspended load resumes this
        // branch only rethrows a failed result and then returns Unit.
        if (started) {
            if (!started) {
                Assertions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.throwIfFailure()
        } else {
            result.throwIfFailure()
            val chartPayload = payload as ChartPayload
            val start = this.windowStart
            val handle = source
            // The source derives the load's starting offset from windowStart.
            val offset = handle.computeOffset(start)
            val loader = ChartDataLoader(this.dispatcher, handle, chartPayload, 1.toByte())
            this.started = true
            val outcome = ListAccessor.load(offset, null, loader, this, 12)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val chartPayload = p1 as ChartPayload
        // A new instance is made on every call, so the started flag and payload are never shared
        // between invocations.
        return (create(p2 as Continuation<Any?>, chartPayload) as LoadChartCoroutine).invokeSuspend(
            Unit,
        )
    }
}
