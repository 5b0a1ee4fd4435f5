/*
 * Builds emit lambdas with a flow-collector receiver: one maps a single value, the other passes
 * the first two array entries to its transform, and both emit the result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

fun <T, R> emitMapped(transform: suspend (T) -> R): suspend FlowCollector<R>.(T) -> Unit = { value ->
    emit(transform(value))
}

fun <R> emitCombined(transform: suspend (Any?, Any?) -> R): suspend FlowCollector<R>.(Array<Any?>) -> Unit = { values ->
    emit(transform(values[0], values[1]))
}
