/*
 * Runs a suspend lambda as a state machine. invoke casts its arguments and asks create for a fresh
 * copy holding the same emitter, event, owner and variant, then runs that copy's invokeSuspend
 * with Unit. invokeSuspend uses label to pick the resume point: 0 starts the delay, 1 resumes
 * after it and moves on to emit, and 2 resumes after the emit and stores the event. A step that
 * suspends returns COROUTINE_SUSPENDED, and the next resume calls invokeSuspend again with that
 * step's result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend lambda that waits for [ScanHelperTimings.emitDelay], emits [interaction] through [emitter]
 * and then records it on [owner]. [variant] selects which field of [owner] is updated.
 */
class SaveStateCoroutine(
    val emitter: InteractionEmitter,
    val interaction: InteractionEvent,
    val owner: ScanHelper,
    completion: Continuation<Any?>?,
    val variant: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first step, 1 while the delay is pending, 2 while the emit is
     * pending. Any other value reaches the illegalState branch.
     */
    var label: Byte = 0

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Variant 0 stays 0. Any non-zero variant is rebuilt as 1, which still takes the else
        // branch in invokeSuspend.
        return when (variant.toInt()) {
            0 -> {
                val owner = owner
                SaveStateCoroutine(emitter, interaction, owner, completion, 0)
            }
            else -> {
                val owner = owner
                SaveStateCoroutine(emitter, interaction, owner, completion, 1)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val owner = owner
        val emitter = emitter
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val interaction = interaction
        when (variant.toInt()) {
            0 -> {
                when (label.toInt()) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val delayMillis = ScanHelperTimings.emitDelay
                        label = 1
                        // When the delay finishes without suspending, control falls out of the
                        // when to the emit below without a second resume.
                        if (Delays.delay(delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    // Only checks the result for failure; control then drops through to the emit.
                    1 -> CoroutineResults.throwOnFailure(result)
                    2 -> {
                        CoroutineResults.throwOnFailure(result)
                        owner.primaryInteraction = interaction
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // label is set before emit so that a suspended emit resumes in branch 2, which
                // stores the event.
                label = 2
                if (emitter.emit(interaction, this) === suspended) {
                    return suspended
                }
                // Reached only when emit did not suspend, so the event is stored in this same
                // call.
                owner.primaryInteraction = interaction
                return Unit
            }
            else -> {
                // Same three steps as variant 0, but the event is written to secondaryInteraction.
                when (label.toInt()) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val delayMillis = ScanHelperTimings.emitDelay
                        label = 1
                        if (Delays.delay(delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineResults.throwOnFailure(result)
                    2 -> {
                        CoroutineResults.throwOnFailure(result)
                        owner.secondaryInteraction = interaction
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                label = 2
                if (emitter.emit(interaction, this) === suspended) {
                    return suspended
                }
                owner.secondaryInteraction = interaction
                return Unit
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is cast to CoroutineScope and passed to create as the value, which create ignores.
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> (create(completion, scope) as SaveStateCoroutine).invokeSuspend(Unit)
            else -> (create(completion, scope) as SaveStateCoroutine).invokeSuspend(Unit)
        }
    }
}
