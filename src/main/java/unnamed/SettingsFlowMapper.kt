package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value of upstream for sending. Kind 2, the only kind used, turns the rest timer
 * presets into the payload the watch reads: the seconds joined by commas, UTF-8 encoded
 * (60, 120, 180, 240 gives "60,120,180,240").
 */
class SettingsFlowMapper(val upstream: Flow<*>, val kind: Byte) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(map(value)) }
    }

    fun map(value: Any?): Any? = (value as List<*>).joinToString(",").toByteArray(Charsets.UTF_8)
}
