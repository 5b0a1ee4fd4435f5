package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Frame clock that waits for the next frame in one of three ways, chosen by [mode].
 */
class FrameSyncSource private constructor(
    val mode: Byte,
    val source: Any,
    val state: Any
) : FrameClock {

    /**
     * Waits for frames of the given [Choreographer], sharing one frame callback
     * through [state] when it drives the same choreographer.
     *
     * @param choreographer Choreographer for frame callbacks
     * @param state dispatcher that batches pending frame callbacks
     */
    constructor(
        choreographer: Choreographer,
        state: FrameDispatcher
    ) : this(
        mode = 0,
        source = choreographer,
        state = state
    )

    /**
     * Waits for frames scheduled through the given function.
     *
     * @param awaitFrame the function that supplies the frame time
     */
    constructor(awaitFrame: () -> Long) : this(
        mode = 1,
        source = awaitFrame,
        state = CalendarDialogBinding(0)
    )

    /**
     * Waits until its gate opens, then waits for a frame of the delegate.
     *
     * @param delegate the upstream frame clock
     */
    constructor(
        delegate: FrameClock
    ) : this(
        mode = 2,
        source = delegate,
        state = EditorSession(5)
    )

    /**
     * mode fixes how source and state are cast. Only the three public constructors pair them
     * correctly, and any other pairing throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <R> withFrame(onFrame: (Long) -> R): R {
        return when (mode.toInt()) {
            0 -> {
                val device = state as FrameDispatcher
                val choreographer = source as Choreographer
                suspendCancellableCoroutine<R> { continuation ->
                    val frameCallback = ChoreographerFrameCallback(continuation, this, onFrame)

                    // Share the dispatcher's frame callback when it drives the same choreographer
                    if (device.choreographer == choreographer) {
                        // The add and the frameScheduled check share one lock, so one shared frame
                        // callback is posted however many coroutines wait at once.
                        synchronized(device.lock) {
                            // Register this coroutine
                            device.pendingA.add(frameCallback)

                            // If no frame is scheduled, schedule one
                            if (!device.frameScheduled) {
                                device.frameScheduled = true
                                choreographer.postFrameCallback(device.frameCallback)
                            }
                        }

                        // Handle cancellation
                        continuation.invokeOnCancellation(CancelCleanup(device, frameCallback, 2))
                    } else {
                        // Otherwise post the callback directly
                        choreographer.postFrameCallback(frameCallback)
                        // The callback was posted directly, so cancellation cleans up against this
                        // clock, not the dispatcher.
                        continuation.invokeOnCancellation(CancelCleanup(this, frameCallback, 3))
                    }
                }
            }

            1 -> suspendCancellableCoroutine<R> { continuation ->
                val sync = state as CalendarDialogBinding
                val awaiter = FrameAwaiter()
                // Fields are set before schedule, so a frame that arrives at once finds them
                // ready.
                awaiter.continuation = continuation
                awaiter.onFrame = onFrame
                val handle = sync.schedule(awaiter, source as () -> Long)
                // Cancelling releases the handle returned by schedule.
                continuation.invokeOnCancellation(CancellationHandler(handle, 6))
            }

            else -> {
                val sync = state as EditorSession
                // Wait until the gate is open before asking the delegate for a frame
                val ret = synchronized(sync.lock) { sync.closed }

                // While closed is false the coroutine parks in the list until it is resumed.
                // Cancellation removes it again.
                if (!ret) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(sync.lock) {
                            (sync.extra as ArrayList<Any?>).add(continuation)
                        }

                        continuation.invokeOnCancellation(CancelCleanup(sync, continuation, 7))
                    }
                }

                val delegate = source as FrameClock
                // Reached only after the wait returns. A cancelled wait throws, so no delegate
                // frame is requested.
                delegate.withFrame(onFrame)
            }
        }
    }

    /**
     * Every branch behaves the same. The result does not depend on mode.
     */
    override fun minusKey(key: ContextKey<*>): ExecutionContext {
        return when (mode.toInt()) {
            1 -> ViewModelFactory.minusElementKey(this, key)
            0 -> ViewModelFactory.minusElementKey(this, key)
            else -> ViewModelFactory.minusElementKey(this, key)
        }
    }

    override fun plus(context: ExecutionContext): ExecutionContext {
        return when (mode.toInt()) {
            1 -> ViewModelFactory.plusContext(this, context)
            0 -> ViewModelFactory.plusContext(this, context)
            else -> ViewModelFactory.plusContext(this, context)
        }
    }

    /**
     * This clock is the only element folded.
     */
    override fun <R> fold(el: R, operation: Function2<R, ContextElement, R>): R {
        return when (mode.toInt()) {
            1 -> operation.invoke(el, this)
            0 -> operation.invoke(el, this)
            else -> operation.invoke(el, this)
        }
    }

    override fun get(key: ContextKey<*>): ContextElement? {
        return when (mode.toInt()) {
            1 -> ViewModelFactory.getElement(this, key)
            0 -> ViewModelFactory.getElement(this, key)
            else -> ViewModelFactory.getElement(this, key)
        }
    }
}
