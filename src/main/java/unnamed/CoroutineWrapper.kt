/*
 * Each instance is one coroutine body around a two-argument block, and the block is called with
 * the stored argument and this wrapper as its continuation. invoke builds a fresh copy through e
 * and runs it at once through g. On the first pass through g the block runs. If it suspends, a
 * later resumption takes the other branch of g. The resumed flag is the only thing that tells the
 * two passes apart.
 */
package unnamed

/**
 * Runs a suspending block as a coroutine body. Variant 1 marks the returned holder as delivered,
 * variant 3 passes a captured argument and returns the block's result, the others return Unit.
 */
class CoroutineWrapper private constructor(
    @JvmField val variant: Byte,
    @JvmField val block: Function2<Any?, Any?, Any?>,
    @JvmField var argument: Any?,
    completion: b61?,
) : eq7(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set just before the block is first invoked. When it is already true, g treats the call as a
     * resumption and does not run the block again.
     */
    @JvmField
    var resumed = false

    /**
     * Variant 3 keeps the given argument for every copy that e makes.
     */
    constructor(
        block: Function2<Any?, Any?, Any?>,
        argument: Any?,
        completion: b61?,
    ) : this(3, block, argument, completion)

    /**
     * Variants 0, 1 and 2 start with no argument. e later fills the argument in from the value it
     * receives.
     */
    constructor(
        block: Function2<Any?, Any?, Any?>,
        completion: b61?,
        variant: Byte,
    ) : this(variant, block, null, completion)

    /**
     * Returns a new wrapper rather than reusing this one. Variants 0 to 2 take value as their
     * argument. Any other variant keeps the captured argument, so value is dropped.
     */
    override fun e(completion: b61?, value: Any?): b61 {
        when (variant.toInt()) {
            0, 1, 2 -> {
                val wrapper = CoroutineWrapper(block, completion, variant)
                wrapper.argument = value
                return wrapper
            }
            else -> return CoroutineWrapper(block, argument, completion)
        }
    }

    /**
     * Both branches of every variant pass result to p57.U first. The suspended marker is passed
     * upward unchanged, so the caller suspends as well.
     */
    override fun g(result: Any?): Any? {
        val suspended = u71.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                if (resumed) {
                    p57.U(result)
                } else {
                    p57.U(result)
                    resumed = true
                    if (block.invoke(argument, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val outcome: Any?
                if (resumed) {
                    p57.U(result)
                    outcome = result
                } else {
                    p57.U(result)
                    resumed = true
                    outcome = block.invoke(argument, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Reached with either the block's direct result or the resumption result. Either
                // way it must be a ResultHolder, and its delivered flag is set before it is
                // returned.
                val holder = outcome as ResultHolder
                holder.delivered.set(true)
                return holder
            }
            2 -> {
                if (resumed) {
                    p57.U(result)
                } else {
                    p57.U(result)
                    resumed = true
                    if (block.invoke(argument, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // On resumption the value the block finished with is returned as the final result.
                if (resumed) {
                    p57.U(result)
                    return result
                }
                p57.U(result)
                resumed = true
                return block.invoke(argument, this)
            }
        }
    }

    /**
     * p1 becomes the value and p2 the completion. g starts with Unit because nothing has been
     * resumed yet.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (e(p2 as b61?, p1) as CoroutineWrapper).g(Unit)
    }
}
