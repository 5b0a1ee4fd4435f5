/*
 * Emits the source's current value into a SampleSource when invoked as a coroutine body, ignoring
 * the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SendFloatCoroutine(
    private val flow: SampleSource,
    private val source: SecondSourceHandle,
    private val variant: Byte
) : suspend (CoroutineScope) -> Unit {

    // Both variants forward the source's current value.
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(source.value)
    }
}
