/*
 * Each emitted value is paired with limit in a SelectedItem and sent to flowSource, then yieldNow
 * runs.
 */
package unnamed

class ValueEmitter(
    @JvmField val flowSource: Channel2,
    @JvmField val limit: Int,
) : FlowCollector2 {

    override suspend fun emit(value: Any?) {
        val item = SelectedItem(limit, value)
        flowSource.send(item)
        CoroutineYield.yieldNow()
    }
}
