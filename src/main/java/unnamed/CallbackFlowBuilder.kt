package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Channel flow builder whose block has to end with awaitClose: once the block returns,
 * the producer channel must already be closed for sending, otherwise collection fails.
 * (Built on the public channelFlow: kotlinx's own builder class is private to its file.)
 */
class CallbackFlowBuilder(
    val block: suspend ProducerScope<Any?>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : Flow<Any?> by channelFlow<Any?>({ collectTo(this, block) }).buffer(capacity, onBufferOverflow).flowOn(context) {

    companion object {
        suspend fun collectTo(producer: ProducerScope<Any?>, block: suspend ProducerScope<Any?>.() -> Unit) {
            producer.block()
            // If the block returned while the channel was still open for send, that is an error, since
            // nothing ties the callback's removal to cancellation.
            if (producer.channel.isClosedForSend) {
                return
            }
            Assertions.throwIllegalState("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }

    /**
     * Copies keep the same block, so the closed-channel check applies to them too.
     */
    fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): CallbackFlowBuilder =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
