package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

object StateUtil {
    /** Emits each item to flow, in order, without suspending (items past a full buffer are dropped). */
    @JvmStatic
    fun <T> push(flow: MutableSharedFlow<T>, items: Array<T>) {
        for (item in items) {
            flow.tryEmit(item)
        }
    }
}
