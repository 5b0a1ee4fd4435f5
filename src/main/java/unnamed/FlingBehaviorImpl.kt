/*
 * Turns mouse-wheel scroll batches into queued deltas and plays them back as an animated fling.
 * isFlingable sums a batch, scales it by the platform scroll factors and, when the scroll state
 * can move that way, sends it to the channel. fling merges its delta with any that are already
 * queued and feeds each one into the horizontal and vertical velocity trackers. It then runs a
 * FlingStep over shared Ref holders and passes the resulting velocity to block, while
 * awaitAndScroll lets a running step take up the next queued delta. Every packed value keeps the x
 * float bits in the high 32 bits and y in the low 32.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

internal class FlingBehaviorImpl(scope: ThirdSourceHandle,
                                 val viewConfig: FlowCollectorHolder,
                                 block: CallRunnerBlock,
                                 density: DensityConverter) : CallRunner(scope, block, density) {
    /**
     * Unlimited capacity means trySend in isFlingable fails only when the channel is closed, never
     * because it is full.
     */
    val channel = Channel<MouseWheelScrollDelta>(Channel.UNLIMITED)
    var flingJob: Job? = null

    /**
     * Turns f into an offset along the scroll axis, scrolls the handle by it, and returns the
     * scrolled amount as an axis value again.
     */
    fun calculateScrollDelta(qx: ScrollState, f: Float): Float {
        val offset = scope.toOffset(scope.directed(f))
        val handle = qx.handle
        return scope.axisValue(scope.directedOffset(handle.scrollBy(handle.scrollScope, offset, 1)))
    }

    suspend fun fling(source: ThirdSourceHandle, delta: MouseWheelScrollDelta, stepFactor: Float, maxSpeed: Float) {
        val tracker = velocityTracker
        // Ref holders are shared with FlingStep, so the step and awaitAndScroll can replace the
        // delta, offset and animation state that this method reads afterwards.
        val velocityLeft = Ref.ObjectRef<MouseWheelScrollDelta>()
        velocityLeft.element = delta
        tracker.horizontalTracker.addDataPoint(delta.timeMillis, Float.fromBits((delta.value shr 32).toInt()))
        tracker.verticalTracker.addDataPoint(delta.timeMillis, Float.fromBits((delta.value and 0xFFFFFFFFL).toInt()))

        // Merge the deltas that are already queued.
        val velocityChannelCopy = foldVelocities(channel)
        // Null means nothing was queued; otherwise the merged delta is recorded as a single
        // tracker point at its own timestamp.
        if (velocityChannelCopy != null) {
            tracker.horizontalTracker.addDataPoint(
                velocityChannelCopy.timeMillis,
                Float.fromBits((velocityChannelCopy.value shr 32).toInt())
            )
            tracker.verticalTracker.addDataPoint(
                velocityChannelCopy.timeMillis,
                Float.fromBits((velocityChannelCopy.value and 0xFFFFFFFFL).toInt())
            )
            velocityLeft.element = velocityLeft.element.mergeWith(velocityChannelCopy)
        }

        val remainingScrollOffset = Ref.FloatRef()
        remainingScrollOffset.element = source.axisValue(source.directedOffset(velocityLeft.element.value))
        // A near-zero offset along the axis ends the fling before any scrolling, and block is not
        // called.
        if (remainingScrollOffset.element.isNearZero()) {
            return
        }

        val animationState = Ref.ObjectRef<Any?>()
        animationState.element = initialState(0f)
        runScroll(FlingStep(remainingScrollOffset, animationState, velocityLeft, stepFactor, this, maxSpeed, source, null))

        var velocity = packVelocity(
            tracker.horizontalTracker.calculateVelocity(Float.MAX_VALUE),
            tracker.verticalTracker.calculateVelocity(Float.MAX_VALUE)
        )
        // Without a tracked velocity, derive one from the scroll that is left, capped by maxSpeed.
        if (velocity == 0L) {
            // This uses whatever FlingStep left in remainingScrollOffset. Example: with 250 left
            // and maxSpeed 10, speed is min(2.5, 10) = 2.5, which gives ±2500 after the direction
            // sign and the 1000 factor.
            val speed = min(abs(remainingScrollOffset.element) / 100.0f, maxSpeed)
            val remainingVelocity = source.directed(sign(remainingScrollOffset.element)) * speed * 1000.0f
            velocity = if (remainingVelocity == 0.0f) {
                0L
            } else if (source.orientation == ScrollOrientation.Horizontal) {
                packVelocity(remainingVelocity, 0.0f)
            } else {
                packVelocity(0.0f, remainingVelocity)
            }
        }

        block(FlingVelocity(velocity))
    }

    /**
     * Returns true if the summed wheel deltas of [rw] can scroll in their direction and were queued for a fling;
     * otherwise returns the current running state.
     */
    fun isFlingable(rw: LocationBatch): Boolean {
        val viewConfiguration = viewConfig.value as ViewConfiguration
        // On SDK levels above O the view configuration's scaled scroll factors are used, otherwise
        // 64 converted by density.toPx; both are negated before scaling.
        val minScroll = -(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            viewConfiguration.scaledVerticalScrollFactor
        } else {
            density.toPx(64.0f)
        })
        val minScrollHorizontal = -(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            viewConfiguration.scaledHorizontalScrollFactor
        } else {
            density.toPx(64.0f)
        })

        val changes = rw.batch
        var total = Duration2(0L)
        // Each change's packed scrollDelta is added through Duration2.plus, so an empty batch sums
        // to zero and never flings.
        for (index in 0 until changes.size) {
            total = Duration2(Duration2.plus(total.packedValue, changes[index].scrollDelta))
        }
        val summed = total.packedValue
        // Example: a summed y of 1.0 with a vertical factor of 64 gives a scaledY of -64 because
        // of the negation.
        val scaledX = Float.fromBits((summed shr 32).toInt()) * minScrollHorizontal
        val scaledY = Float.fromBits((summed and 0xFFFFFFFFL).toInt()) * minScroll
        val packedValue = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xFFFFFFFFL)

        // Only the sign matters here: a positive direction checks canScrollForward, a negative one
        // canScrollBackward, and zero never flings.
        val direction = scope.axisVelocity(scope.directedOffset(packedValue))
        var shouldFling = false
        if (direction != 0.0f) {
            val state = scope.scrollableState
            shouldFling = if (direction > 0.0f) state.canScrollForward() else state.canScrollBackward()
        }

        if (shouldFling) {
            val velocityEvent = MouseWheelScrollDelta(packedValue, ew0.y0(rw.batch).uptimeMillis, false)
            // The result is false only when the send fails, in which case the delta is not queued.
            return !channel.trySend(velocityEvent).isFailure
        }

        // When nothing is queued, the result is whatever running currently holds.
        return running
    }

    companion object {
        /**
         * Waits up to [velocityTimeout] ms for the next delta and records it.
         *
         * @return true if scrolling should be continued or false otherwise
         */
        @JvmStatic
        suspend fun awaitAndScroll(
            behavior: FlingBehaviorImpl,
            lastDelta: Ref.ObjectRef<MouseWheelScrollDelta>,
            remainingOffset: Ref.FloatRef,
            source: ThirdSourceHandle,
            animationState: Ref.ObjectRef<Any?>,
            velocityTimeout: Long): Boolean {
            // A negative timeout ends the scroll at once, without waiting.
            if (velocityTimeout < 0L) return false

            val next = withTimeoutOrNull(velocityTimeout, NextDeltaBlock(behavior, null, 17))

            if (next != null) {
                // applyImmediately is carried over from the previous delta; only the value and
                // time come from the new one.
                val applyImmediately = lastDelta.element.applyImmediately
                lastDelta.element = MouseWheelScrollDelta(next.value, next.timeMillis, applyImmediately)
                // The remaining offset is replaced by the new delta, not added to the old
                // remainder.
                remainingOffset.element = source.axisVelocity(source.directedOffset(next.value))
                animationState.element = initialState(0f)
                val tracker = behavior.velocityTracker
                tracker.horizontalTracker.addDataPoint(next.timeMillis, Float.fromBits((next.value shr 32).toInt()))
                tracker.verticalTracker.addDataPoint(next.timeMillis, Float.fromBits((next.value and 0xFFFFFFFFL).toInt()))
                return !remainingOffset.element.isNearZero()
            }

            // A timeout with no delta also ends the scroll.
            return false
        }

        /**
         * Merges the deltas produced from [channel] into one, or returns null if there are none.
         */
        @JvmStatic
        fun foldVelocities(channel: Channel<MouseWheelScrollDelta>): MouseWheelScrollDelta? {
            val drain = ChannelDrain(channel, 0)
            var snapshot: MouseWheelScrollDelta? = null
            val events = iterator(DrainSequence(drain, null))
            while (events.hasNext()) {
                var event = events.next()
                // The first event is kept as it is and each later one is merged into the running
                // result, so queued a, b, c become a.mergeWith(b).mergeWith(c).
                if (snapshot != null) {
                    event = snapshot.mergeWith(event)
                }
                snapshot = event
            }
            return snapshot
        }
    }
}
