/*
 * In mode 0, sends SignalEvent to source when enabled; in any other mode, receives from source
 * only when disabled.
 */
package unnamed

class ConditionalCoroutine(
    private val source: SuspendOwner,
    private val enabled: Boolean,
    private val mode: Byte
) {
    suspend operator fun invoke(): Any? {
        if (mode == 0.toByte()) {
            if (enabled) source.send(SignalEvent)
            return Unit
        }
        return if (!enabled) source.receive() else null
    }
}
