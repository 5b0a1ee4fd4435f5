package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Combination job
 */
internal class ParallelCombineJob(
    private val valuesArray: Array<Flow<*>>,
    private val cacheInitializer: (() -> Array<Any?>?),
    private val combiner: suspend FlowCollector2.(Array<Any?>) -> Unit,
    private val collector: FlowCollector2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val size = valuesArray.size
        // With no flows, nothing is launched and nothing is emitted.
        if (size == 0) return

        /*
         * This array contains the latest value of each flow.
         * The initial value of each item is EMPTY.
         * Once at least one value of each flow is received, EMPTY cannot be emitted.
         */
        val latestValues = arrayOfNulls<Any>(size)
        DateArrayUtils.fill(0, size, Placeholder.EMPTY, latestValues)

        val resultChannel = BaseClientBuilder.create(size, 6, null)

        // Each child is given this count of flows that are still open.
        val nonClosed = AtomicInteger(size)

        // round in which each item was last updated
        val versions = ByteArray(size)

        // Launch a collector per flow
        for (i in 0 until size) {
            CoroutineLauncher.launch(
                scope,
                null,
                null,
                ParallelCombineChild(
                    valuesArray,
                    i,
                    nonClosed,
                    resultChannel
                ),
                3
            )
        }

        var nextVersion: Byte = 1

        var emptyItems = size
        // The loop ends once receive yields no SelectedItem.
        var res = resultChannel.receive().valueOrNull() as SelectedItem?
        while (res != null) {
            var item: SelectedItem? = res
            while (item != null) {
                val changedIdx = item.index

                val prevVal = latestValues[changedIdx]

                latestValues[changedIdx] = item.value

                if (prevVal === Placeholder.EMPTY) {
                    emptyItems--
                }

                // this item was already updated in the current round
                if (versions[changedIdx] == nextVersion) {
                    break
                }
                versions[changedIdx] = nextVersion

                item = resultChannel.tryReceive().valueOrNull() as SelectedItem?
            }

            // No combine happens until every flow has sent a value. With 3 flows, emptyItems
            // reaches 0 only after each index's first value.
            if (emptyItems == 0) {
                val latest = cacheInitializer()
                // If cacheInitializer supplies an array, the combiner gets that array filled by
                // DateArrayUtils.copy instead of latestValues.
                if (latest == null) {
                    combiner(collector, latestValues)
                } else {
                    DateArrayUtils.copy(0, 0, 14, latestValues, latest)
                    combiner(collector, latest)
                }
            }

            // Continue polling
            nextVersion++
            res = resultChannel.receive().valueOrNull() as SelectedItem?
        }
    }
}
