// Stand-in for R8-renamed internals of compose animation (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Context keys; a context holding frameKey may not wait for frames. */
public final class ContextKeys {
    public static CoroutineContext.Key<CoroutineContext.Element> frameKey;

    private ContextKeys() {
    }
}
