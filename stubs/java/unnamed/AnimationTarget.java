// Stand-in for R8-renamed internals of compose foundation (the wrapped fling behaviour the pager's
// fling delegates to) (not served under this name): only the shape its callers use.
package unnamed;

public class AnimationTarget {
    public Object perform(Gesture gesture, float velocity, kotlin.jvm.functions.Function1 onRemaining) {
        throw new UnsupportedOperationException("compose foundation internal");
    }
}
