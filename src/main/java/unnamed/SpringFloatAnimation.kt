/*
 * Runs a fling by animating an offset toward the target from the snap scope, choosing a
 * decay-based approach or a snap approach. animate goes through animateTo, which calls
 * runAnimation on the motion context and reports the remaining offset after each step, then resets
 * it to zero.
 */
package unnamed

import kotlinx.coroutines.withContext

class SpringFloatAnimation(
    val scope: SnapTargetProvider,
    val spec: FloatDecaySpec,
    val animationFactory: AnimationDecoder
) : FlingHandler {
    val dispatcher = FlingDefaults.motionContext

    override suspend fun animate(
        scrollScope: FlingScope,
        target: Float
    ): Float = animateTo(scrollScope, target, SuspendFunctions.defaultCallback)

    suspend fun runAnimation(
        scrollScope: ScrollHandle,
        target: Float,
        onEach: (Float) -> Unit
    ): AnimationOutcome {
        val animation = withContext(dispatcher) {
            // animateBetween receives this offset as its target and the caller's target as
            // current. Each delta it reports is subtracted from remaining before onEach sees it.
            var remaining = scope.targetOffset(target)
            val state = animateBetween(scrollScope, remaining, target) { delta ->
                remaining -= delta
                onEach(remaining)
            }
            AnimationOutcome(remaining, state)
        }
        // Runs after the motion context is left, so a normal finish ends with zero reported as the
        // remaining offset.
        onEach(0f)
        return animation
    }

    suspend fun animateTo(
        scrollScope: ScrollHandle,
        target: Float,
        onEach: (Float) -> Unit
    ): Float {
        val result = runAnimation(scrollScope, target, onEach)
        val remaining = result.remaining
        val state = result.state
        // No offset left yields 0; otherwise the final state value is returned as the leftover
        // amount.
        return if (remaining != 0f) (state.value as Number).toFloat() else 0f
    }

    suspend fun animateBetween(
        scrollScope: ScrollHandle,
        target: Float,
        current: Float,
        onEach: (Float) -> Unit
    ): FloatAnimState {
        // Either value being zero, positive or negative, skips animation and returns zeroResult.
        if (Math.abs(target) == 0f || Math.abs(current) == 0f) {
            return SuspendFunctions.zeroResult(target, current)
        }
        val decay = spec
        // Uses the decay-based animation when a decay from this velocity covers the target distance
        val animation = if (Math.abs((DecayCalculator(decay.decay, 27).targetValue(ValueWrapper(0f), ValueWrapper(current)) as ValueWrapper).value) >= Math.abs(target)) {
            ApproachAnimation(decay, 17)
        } else {
            SnapApproach(animationFactory)
        }
        return animation.animate(scrollScope, target, current, onEach).state
    }

    override fun equals(other: Any?): Boolean {
        // The scope is compared by identity and the others by equals. hashCode stays consistent
        // with this because identical scopes share a hash code.
        if (other is SpringFloatAnimation) {
            return other.animationFactory == animationFactory &&
                    other.spec == spec &&
                    other.scope === scope
        }
        return false
    }

    override fun hashCode(): Int {
        var result = animationFactory.hashCode()
        result = 31 * result + spec.hashCode()
        result = 31 * result + scope.hashCode()
        return result
    }
}
