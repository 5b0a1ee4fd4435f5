package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Emits a value to [debouncer] only after no newer one came from [collector]
 * within the timeout of [options].
 */
class DebounceCoroutine(private val options: DebounceOptions, private val collector: Collector) {

    suspend operator fun invoke(scope: CoroutineScope, debouncer: Continuation<Any?>) {
        // Upstream values arrive through a rendezvous channel, null boxed as FlowSymbols.NULL
        val values = scope.produce {
            collector.collect { value -> send(value ?: FlowSymbols.NULL) }
        }
        var lastValue: Any? = null
        // Null means nothing is pending, NULL means a pending null value, and DONE ends the loop.
        while (lastValue !== FlowSymbols.DONE) {
            var timeoutMillis = 0L
            if (lastValue != null) {
                timeoutMillis = options.timeoutMillis
                // A negative timeout throws, but it is only read while a value is pending.
                require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
                // With a zero timeout the value is emitted at once, so select only waits for the
                // next value.
                if (timeoutMillis == 0L) {
                    debouncer.emit(if (lastValue === FlowSymbols.NULL) null else lastValue)
                    lastValue = null
                }
            }
            select<Unit> {
                // A pending value is emitted when no newer one arrives in time
                if (lastValue != null) {
                    onTimeout(timeoutMillis) {
                        debouncer.emit(if (lastValue === FlowSymbols.NULL) null else lastValue)
                        lastValue = null
                    }
                }
                values.onReceiveCatching { result ->
                    val received = result.getOrNull()
                    if (received != null) {
                        lastValue = received
                    } else {
                        // A channel closed by an upstream failure rethrows it here. A normal close
                        // falls through to the final emit.
                        result.exceptionOrNull()?.let { throw it }
                        // Upstream completed: emit what is still pending, then stop
                        if (lastValue != null) {
                            debouncer.emit(if (lastValue === FlowSymbols.NULL) null else lastValue)
                        }
                        lastValue = FlowSymbols.DONE
                    }
                }
            }
        }
    }
}
