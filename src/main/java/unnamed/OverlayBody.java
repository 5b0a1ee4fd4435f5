package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The overlay ComposeContentLambda adds when its state's count is positive (scope, composer, changed flags). */
public final class OverlayBody implements Function3 {
    public final float threshold;
    public final int width;
    public final Gradient state;
    public final int flags;

    public OverlayBody(float threshold, int width, Gradient state, int flags) {
        this.threshold = threshold;
        this.width = width;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Nothing in the code shows what the overlay holds, so it draws nothing.
        return Unit.INSTANCE;
    }
}
