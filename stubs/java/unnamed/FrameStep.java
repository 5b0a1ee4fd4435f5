// Stand-in for R8-renamed internals of compose animation (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/** The work done on one frame; it lowers progress toward zero. */
public final class FrameStep {
    public FrameStep(AnimationState state, AnimationSource source, Ref.FloatRef progress, CoroutineScope scope, int kind) {
    }
}
