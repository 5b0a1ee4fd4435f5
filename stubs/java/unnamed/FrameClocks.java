// Stand-in for R8-renamed internals of compose animation (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The frame clock of a context. */
public class FrameClocks {
    public static FrameClocks of(CoroutineContext context) {
        throw new UnsupportedOperationException("compose animation internal");
    }

    public Object awaitFrame(FrameStep step, Object continuation) {
        throw new UnsupportedOperationException("compose animation internal");
    }
}
