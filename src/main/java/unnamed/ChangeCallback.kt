package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Subscribed to ProxyRegistry.bus: each change event it receives runs listener (a suspend function
 * of no argument) in scope, so on the scope's dispatcher (the main thread for a view model's scope).
 */
class ChangeCallback(val scope: CoroutineScope, val listener: Function1<*, *>, val kind: Byte) : ValueConsumer {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        scope.launch { (listener as suspend () -> Unit)() }
    }
}
