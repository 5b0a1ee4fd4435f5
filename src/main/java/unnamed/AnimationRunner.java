package unnamed;

import kotlin.jvm.functions.Function1;

public interface AnimationRunner {
    /**
     * Result is returned as Object, with an explicit continuation parameter.
     */
    Object animate(AnimationContext animationContext, Float f, Float f2, Function1 block, AnimateBetweenContinuation continuation);
}
