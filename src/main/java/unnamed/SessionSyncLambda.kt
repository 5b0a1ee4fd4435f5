/*
 * Hands a SyncSession to a ValueCollector as a restartable coroutine block. invoke calls create to
 * get a fresh instance bound to the caller's completion, then runs it with Unit. The first pass
 * sets started and calls emit with itself as continuation, and returns COROUTINE_SUSPENDED if emit
 * suspends. The resume then takes the started branch and only rethrows a failure before returning
 * Unit. Variant 0 wraps the session in a SyncSessionEvent before emitting. Variants 1 and 2 emit
 * it unwrapped, with identical code.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine block that hands [receiver] to [collector]. Variant 0 wraps it in a [SyncSessionEvent] first,
 * the other variants pass it as it is.
 */
class SessionSyncLambda : SuspendBlock, Function2<Any?, Any?, Any?> {
    // Set once the block has been started, so a resumed call only checks the result
    var started = false
    /**
     * The first constructor always sets 0, while the second accepts any value. Anything other than
     * 0 or 1 runs the else branch.
     */
    val variant: Byte
    val receiver: SyncSession
    val collector: ValueCollector

    /**
     * Takes receiver before collector, the reverse of the second constructor's order.
     */
    constructor(receiver: SyncSession, collector: ValueCollector, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 0
        this.receiver = receiver
        this.collector = collector
    }

    /**
     * value is ignored, and the copy has the same fields, the given continuation and started
     * false.
     */
    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val variant = this.variant
        val receiver = this.receiver
        val collector = this.collector
        when (variant.toInt()) {
            0 -> return SessionSyncLambda(receiver, collector, continuation)
            // Arguments are swapped here to fit the second constructor's collector-first order.
            1 -> return SessionSyncLambda(collector, receiver, continuation, 1)
            else -> return SessionSyncLambda(collector, receiver, continuation, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val receiver = this.receiver
        val collector = this.collector
        var out: Any? = null
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return out
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val event = SyncSessionEvent(receiver)
                    this.started = true
                    // Suspension is passed straight up, and the later resume returns Unit from the
                    // started branch.
                    if (collector.emit(event, this) === suspended) {
                        return suspended
                    }
                }
                out = Unit
                return out
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return out
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    this.started = true
                    // The session itself is emitted, not an event wrapper.
                    if (collector.emit(receiver, this) === suspended) {
                        return suspended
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
                        return out
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    this.started = true
                    if (collector.emit(receiver, this) === suspended) {
                        return suspended
                    }
                }
                out = Unit
                return out
            }
        }
    }

    /**
     * The scope is only forwarded as create's value, which create ignores, so all three branches
     * behave the same apart from variant.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val variant = this.variant
        val coroutineScope = scope as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        when (variant.toInt()) {
            0 -> return (create(continuation, coroutineScope) as SessionSyncLambda).invokeSuspend(Unit)
            1 -> return (create(continuation, coroutineScope) as SessionSyncLambda).invokeSuspend(Unit)
            else -> return (create(continuation, coroutineScope) as SessionSyncLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Used for variants 1 and 2 and for any explicit variant value.
     */
    constructor(collector: ValueCollector, receiver: SyncSession, continuation: Continuation<Any?>?, variant: Byte) : super(2, continuation) {
        this.variant = variant
        this.collector = collector
        this.receiver = receiver
    }
}
