/*
 * A two-argument suspend lambda, scope and continuation, turned into a resumable coroutine body.
 * invoke uses create to build a fresh copy bound to the given completion and scope, then runs
 * invokeSuspend on that copy. On its first run invokeSuspend wraps the target and the scope's
 * coroutine context in a SendScope and calls block with it. If block suspends, the later resume
 * re-enters invokeSuspend with started set, rethrows a failed result and otherwise ends with Unit.
 * Both variant values take the same path.
 */
package unnamed

import kotlin.jvm.functions.Function2

/**
 * The arity 2 given to SuspendingBlock matches the two arguments invoke receives.
 */
class ScopedSuspendBlock(
    @JvmField val block: Function2<Any?, Any?, Any?>,
    @JvmField val target: SendTarget,
    completion: Resumable?,
    @JvmField val variant: Byte
) : SuspendingBlock(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set before block runs, so a resume after suspension takes the finishing branch instead of
     * calling block again.
     */
    @JvmField
    var started = false

    /**
     * Filled only on copies made by create, and it must be a Scope when invokeSuspend first runs.
     */
    @JvmField
    var scope: Any? = null

    override fun create(completion: Resumable, value: Any?): Resumable {
        // Variant 0 yields a copy with variant 0; any other value yields variant 1.
        when (variant.toInt()) {
            0 -> {
                val copy = ScopedSuspendBlock(block, target, completion, 0.toByte())
                copy.scope = value
                return copy
            }
            else -> {
                val copy = ScopedSuspendBlock(block, target, completion, 1.toByte())
                copy.scope = value
                return copy
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val target = this.target
        val block = this.block
        var outcome: Any? = null
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val scope = this.scope as Scope
                    val sendScope = SendScope(target, scope.coroutineContext)
                    this.started = true
                    // The suspension sentinel is compared by identity and passed up so the caller
                    // can resume this instance later.
                    if (block.invoke(sendScope, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val scope = this.scope as Scope
                    val sendScope = SendScope(target, scope.coroutineContext)
                    this.started = true
                    if (block.invoke(sendScope, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }

    /**
     * Each call runs on a new copy, so concurrent invocations never share the started flag or the
     * scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val scope = p1 as Scope
        val completion = p2 as Resumable
        return when (variant.toInt()) {
            0 -> (create(completion, scope) as ScopedSuspendBlock).invokeSuspend(Unit)
            else -> (create(completion, scope) as ScopedSuspendBlock).invokeSuspend(Unit)
        }
    }
}
