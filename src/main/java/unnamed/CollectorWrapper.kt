package unnamed

import io.sydarix.data.user.UserRealm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectorWrapper(val inner: Flow<*>, val state: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // State 2 turns the stored user row (or null) into a User; every other state passes the
        // values on as they come.
        inner.collect { value ->
            collector.emit(
                when (state) {
                    2.toByte() -> (value as UserRealm?)?.let { AppHelpers2.mapUserRealm(it) }
                    else -> value
                }
            )
        }
    }
}
