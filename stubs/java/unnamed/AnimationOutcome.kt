// Stand-in for an internal of compose foundation's snapping (AnimationResult, internal there):
// the offset an approach animation left unscrolled and the state it ended in.
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

class AnimationOutcome(
    val remainingOffset: Float,
    val currentAnimationState: AnimationState<Float, AnimationVector1D>,
)
