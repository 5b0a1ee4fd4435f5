/*
 * Maps each new subscriber count to sharing commands sent to the given collector. A count above
 * zero emits START. Otherwise it waits for stopTimeout and then emits STOP_AND_RESET_REPLAY_CACHE,
 * preceded by STOP and a replayExpiration wait when replayExpiration is positive. label records
 * the resume point across the up to three suspensions.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Turns the current subscriber count into sharing commands: starts at once when there are
 * subscribers, otherwise stops after the stop timeout and resets the replay cache after the
 * replay expiration.
 */
class StartedWhileSubscribedCollector(
    val strategy: StartedWhileSubscribed,
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Values 1 and 5 mean the work is done. Values 2, 3 and 4 resume after the stop delay, after
     * the STOP emit and after the replay delay, in that order.
     */
    var label: Byte = 0
    var collector: FlowCollector? = null
    var count = 0

    /**
     * Fields are copied to locals first, and the branches below rewrite them before each
     * suspending call so that a resume can restore them.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val strategy = this.strategy
        val replayExpiration = strategy.replayExpiration
        val collector = this.collector
        val count = this.count
        val label = this.label
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var step: Int
        when (label.toInt()) {
            0 -> {
                CoroutineUtils.throwIfFailure(result)
                if (count > 0) {
                    // The collector reference is dropped before the final emit, and the local copy
                    // is still used for the call.
                    this.collector = null
                    this.count = count
                    this.label = 1
                    if (collector!!.emit(SharingCommand.START, this) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                val stopTimeout = strategy.stopTimeout
                this.collector = collector
                this.count = count
                this.label = 2
                if (Delays.delay(stopTimeout, this) === suspended) {
                    return suspended
                }
                step = 2
            }
            1, 5 -> {
                CoroutineUtils.throwIfFailure(result)
                return Unit
            }
            2, 3, 4 -> {
                CoroutineUtils.throwIfFailure(result)
                // Resuming at 2 checks replayExpiration, at 3 waits the replay delay, and at 4
                // goes straight to the reset emit.
                step = label.toInt()
            }
            else -> {
                Assertions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (step == 2) {
            // With replayExpiration 0, STOP_AND_RESET_REPLAY_CACHE follows stopTimeout directly.
            // With 5000, STOP is emitted, then there is a 5000 wait, then the reset.
            if (replayExpiration <= 0L) {
                step = 4
            } else {
                this.collector = collector
                this.count = count
                this.label = 3
                if (collector!!.emit(SharingCommand.STOP, this) === suspended) {
                    return suspended
                }
                step = 3
            }
        }
        if (step == 3) {
            this.collector = collector
            this.count = count
            this.label = 4
            if (Delays.delay(replayExpiration, this) === suspended) {
                return suspended
            }
        }
        this.collector = null
        this.count = count
        this.label = 5
        if (collector!!.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE, this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Each call builds a fresh instance for the given collector and count and starts it with Unit.
     * p2 must be a Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val flowCollector = p1 as FlowCollector?
        val subscriptionCount = (p2 as Number).toInt()
        val continuation = p3 as Continuation<Any?>?
        val command = StartedWhileSubscribedCollector(strategy, continuation)
        command.collector = flowCollector
        command.count = subscriptionCount
        return command.invokeSuspend(Unit)
    }
}
