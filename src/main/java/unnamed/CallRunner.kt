package unnamed

import kotlinx.coroutines.coroutineScope

abstract class CallRunner(
    val scope: ThirdSourceHandle,
    val block: Function2<Any, Any, Unit>,
    var handler: DensityConverter
) {

    var running: Boolean = false

    val buffer = StateHolder(22)

    /** Runs [function] in its own coroutine scope; [running] is true while it runs. */
    suspend fun execute(function: suspend CallRunner.() -> Unit) {
        running = true

        try {
            // Returns only after every child coroutine started by function has finished.
            coroutineScope { function(this@CallRunner) }
        } finally {
            // Also runs when function throws or the scope is cancelled.
            running = false
        }
    }

    companion object {
        @JvmStatic
        fun invokeAll(batch: LocationBatch) {
            val items = batch.items
            val size = items.size
            for (i in 0 until size) {
                items[i].consume()
            }
        }
    }
}
