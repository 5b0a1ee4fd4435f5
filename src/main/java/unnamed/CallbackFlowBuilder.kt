package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Channel flow builder whose block has to end with awaitClose: once the block returns,
 * the producer channel must already be closed for sending, otherwise collection fails.
 */
class CallbackFlowBuilder(
    val block: Function2<Any?, Any?, Any?>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder(block, context, capacity, onBufferOverflow) {

    override fun collectTo(scope: ProducerCoroutine, continuation: Continuation): Any? {
        var producer = scope
        val frame: CallbackFlowCollectContinuation
        // A frame of this type with the sign bit set is this function's own resumed frame, and
        // clearing the bit restores its label. Any other continuation gets a fresh frame.
        if (continuation is CallbackFlowCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = continuation.label - Int.MIN_VALUE
        } else {
            frame = CallbackFlowCollectContinuation(this, continuation as ContinuationImpl)
        }
        val outcome = frame.result
        when (frame.label) {
            0 -> {
                CoroutineUtils.throwIfFailure(outcome)
                frame.scope = producer
                frame.label = 1
                val collected = super.collectTo(producer, frame)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (collected === suspended) return suspended
            }
            1 -> {
                producer = frame.scope
                CoroutineUtils.throwIfFailure(outcome)
            }
            else -> {
                Assertions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // If the block returned while the channel was still open for send, that is an error, since
        // nothing ties the callback's removal to cancellation.
        if (producer.channel.isClosedForSend()) {
            return Unit
        }
        Assertions.throwIllegalState("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        return null
    }

    /**
     * Copies keep the same block, so the closed-channel check applies to them too.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
