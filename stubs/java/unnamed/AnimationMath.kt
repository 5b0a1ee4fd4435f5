// Stand-in for R8-renamed internals of compose foundation's snapping (the decay run of an approach
// animation), which merged program code calls under this name.
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

object AnimationMath {
    /**
     * Scrolls by the decay's deltas until it reaches target (the last frame stops there) or a
     * delta is not consumed; onStep gets each consumed delta. Returns what is left of target.
     */
    @JvmStatic
    suspend fun runDecay(
        scope: ScrollScope,
        target: Float,
        offset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: DecayAnimationSpec<Float>,
        onStep: Function1<Float, Any?>?,
    ): AnimationOutcome {
        var covered = 0f
        state.animateDecay(spec, state.velocity != 0f) {
            val reached = abs(value) >= abs(target)
            val next = if (reached) target else value
            val delta = next - covered
            val consumed = scope.scrollBy(delta)
            onStep?.invoke(consumed)
            covered = next
            if (reached || abs(delta - consumed) > 0.5f) cancelAnimation()
        }
        return AnimationOutcome(target - covered, state)
    }
}
