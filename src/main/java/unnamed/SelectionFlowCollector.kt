/*
 * Replaces each incoming value with FlowUtils.select over the stored selection state, then emits
 * that downstream.
 */
package unnamed

class SelectionFlowCollector(private val upstream: FlowCollector2, private val selectionState: Payload3, private val distinct: Boolean, private val selector: (Any?) -> Any?) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        // A value that is not a Set throws here, so nothing is emitted.
        val itemIds = value as Set<*>
        val selected = FlowUtils.select(selectionState, true, distinct, selector)
        upstream.emit(selected)
    }
}
