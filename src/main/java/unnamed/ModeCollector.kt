/*
 * Implements a Flow whose collect behaviour is chosen by the variant byte, with block holding
 * whatever that behaviour needs. Variant 0 starts a ScopedCollectBlock in a coroutine tied to the
 * caller's continuation. Variant 1 emits block as a single value. Variant 2 runs block as a
 * suspend lambda against a CheckedCollector. Variant 3 combines an array of flows in the same
 * scoped way as variant 0, and any other variant forwards an upstream flow through a
 * ForwardingCollector.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The runtime type of block must match variant, because collect casts it without checking, and a
 * mismatch fails with ClassCastException only when collection starts.
 */
class ModeCollector(
    private val block: Any?,
    private val variant: Byte
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0.toByte() -> {
                val scopedCollect = ScopedCollectBlock(block as ScopedFlowSource, collector, null, 11)
                // Runs the collection in a child scope of the caller
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val coroutine = ScopedCollectCoroutine(continuation, continuation.context)
                    // Whatever startInScope returns becomes the lambda's result, which
                    // suspendCoroutineUninterceptedOrReturn either hands back at once or, if it is
                    // the suspension marker, waits on until the continuation resumes.
                    startInScope(coroutine, true, coroutine, scopedCollect)
                }
            }
            1.toByte() -> {
                // Exactly one value is emitted, and it is block itself, which may be null.
                collector.emit(block)
            }
            2.toByte() -> {
                // Emissions pass through a collector bound to the current context, released afterwards
                val checkedCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (block as suspend (FlowCollector<Any?>) -> Unit)(checkedCollector)
                } finally {
                    // Putting release in finally means it still runs if block throws or collection
                    // is cancelled.
                    checkedCollector.release()
                }
            }
            3.toByte() -> {
                // Variant 3 expects block to be an array of flows, and the same array is given to
                // both the factory and the combine block.
                val flows = block as Array<Flow<Any?>>
                val arrayFactory = FlowArrayFactory(flows, 28)
                val transform = CombineTransform(3, null)
                val combineBlock = CombineBlock(flows, arrayFactory, transform, collector, null)
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val coroutine = ScopedCollectCoroutine(continuation, continuation.context)
                    startInScope(coroutine, true, coroutine, combineBlock)
                }
            }
            else -> {
                (block as UpstreamFlow).collect(ForwardingCollector(collector, 8))
            }
        }
    }
}
