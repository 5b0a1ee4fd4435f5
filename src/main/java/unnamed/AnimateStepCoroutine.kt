/*
 * Drives a value toward a target that may keep moving, dispatching deltas to the controller as it
 * goes. Each pass either jumps one threshold step toward a distant target and animates the rest of
 * the way, or dispatches a small remaining gap whole. After that pass it waits for a target
 * change. The loop repeats while that wait or the frame callback asks for another pass.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign

class AnimateStepCoroutine(
    val targetRef: SecondSourceHandle,
    val currentValueRef: SourceHandle,
    val stateRef: SourceHandle,
    val threshold: Float,
    val controller: FlingBehaviorImpl,
    val stepSize: Float,
    val dispatcher: ThirdSourceHandle
) : suspend (CollectorWrapperScope) -> Unit {
    override suspend fun invoke(scope: CollectorWrapperScope) {
        val shouldContinue = InitState()
        shouldContinue.value = true
        while (shouldContinue.value) {
            shouldContinue.value = false
            val delta = targetRef.value -
                ((currentValueRef.value as FloatAnimationState).valueState.value as Number).toFloat()
            val stopped = (stateRef.value as ScrollStatus).stopped
            // This branch is taken only when scrolling is not stopped and the gap is at least
            // threshold.
            if (!stopped && !(abs(delta) < threshold)) {
                // Far from the target: move one threshold step, then animate the remaining distance
                val step = delta.sign * threshold
                controller.dispatchDelta(scope, step)
                val current = currentValueRef.value as FloatAnimationState
                val nextValue = AnimationStateUtils.copy(
                    current,
                    (current.valueState.value as Number).toFloat() + step,
                    0.0f,
                    30
                )
                currentValueRef.value = nextValue
                // Example with target 500, current 100, threshold 50 and stepSize 10: the step of
                // 50 leaves 350, which gives 35 iterations, and the wait below gets 50 - 35 = 15.
                var iterations = MathUtils.roundToInt(
                    abs(targetRef.value - (nextValue.valueState.value as Number).toFloat()) / stepSize
                )
                // The count is capped at 100 however large the remaining gap is.
                if (iterations > 100) {
                    iterations = 100
                }
                val animation = currentValueRef.value as FloatAnimationState
                val target = targetRef.value
                val onTargetCheck = TargetCheckCallback(
                    controller, stateRef, targetRef, dispatcher, shouldContinue, 1.toByte()
                )
                val lastValue = SecondSourceHandle()
                lastValue.value = (animation.valueState.value as Number).toFloat()
                Animations.animateTo(
                    animation,
                    target,
                    AnimationSpecs.durationSpec(iterations, Easings.linear, 2),
                    true,
                    FrameDeltaCallback(lastValue, controller, scope, onTargetCheck, 3.toByte())
                )
                // The frame callback may already have asked for another pass; otherwise the loop
                // waits for a target change before deciding.
                if (!shouldContinue.value) {
                    shouldContinue.value = FlingBehaviorImpl.waitForTargetChange(
                        controller, stateRef, targetRef, dispatcher, currentValueRef, 50L - iterations
                    ) as Boolean
                }
            } else {
                // When the gap is small or scrolling has stopped, the whole remaining delta is
                // dispatched at once, then the wait runs with the full 50.
                controller.dispatchDelta(scope, delta)
                shouldContinue.value = FlingBehaviorImpl.waitForTargetChange(
                    controller, stateRef, targetRef, dispatcher, currentValueRef, 50L
                ) as Boolean
            }
        }
    }
}
