/*
 * Forwards each emitted value to a downstream target in one of three ways, picked by the byte that
 * the chosen constructor stores in kind. Each constructor puts different objects into the untyped
 * fields state, downstream and extra, and emit casts them back by kind. The holders passed into
 * the kind 0 and 1 constructors are mutated on every emit, so whoever created them sees the
 * updated key or flag.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by three flow operators, chosen by [kind]:
 * 0 passes a value on only when its key differs from the previous key,
 * 1 drops values while the predicate holds and passes on everything after,
 * 2 emits in the given context without dispatching.
 */
class OperatorCollector : FlowCollector<Any?> {

    /**
     * Fixed by the constructor that ran; the casts in emit are only valid for the field layout
     * that matching constructor set up.
     */
    val kind: Byte
    val state: Any?
    val downstream: Any?
    val extra: Any?

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 2
        state = context
        // Computed once here and reused for every emit, instead of being looked up from the
        // context per value.
        extra = threadContextElementsOf(context)
        val emitBlock: suspend (Any?) -> Unit = { collector.emit(it) }
        downstream = emitBlock
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> {
                val previousKey = extra as ValueHolder
                val flow = state as DistinctFlow
                val key = flow.keySelector.invoke(value)
                val previous = previousKey.value
                // The holder starts as NULL_MARKER, so the first value always passes; later keys
                // compare by equals, e.g. keys 1, 1, 2 emit the first and third values.
                if (previous === NULL_MARKER || previous != key) {
                    previousKey.value = key
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            1.toByte() -> {
                val collector = downstream as FlowCollector<Any?>
                val matched = state as FlagHolder
                // Once the flag is set, every later value goes straight through without calling
                // the predicate again.
                if (matched.value) {
                    collector.emit(value)
                    return
                }
                val predicate = extra as suspend (Any?) -> Boolean
                // The first value failing the predicate flips the shared flag and is itself
                // emitted; values that pass before it are dropped.
                if (!predicate(value)) {
                    matched.value = true
                    collector.emit(value)
                }
            }
            else -> {
                // Taken for kind 2 and for any other byte value.
                runUndispatchedInContext(
                    state as CoroutineContext,
                    value,
                    extra,
                    downstream as suspend (Any?) -> Unit
                )
            }
        }
    }

    constructor(matched: FlagHolder, collector: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        kind = 1
        state = matched
        downstream = collector
        extra = predicate
    }

    constructor(flow: DistinctFlow, previousKey: ValueHolder, collector: FlowCollector<Any?>) {
        kind = 0
        state = flow
        extra = previousKey
        downstream = collector
    }
}
