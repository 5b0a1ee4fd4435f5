// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;

/** Suspends until cancelled. */
public final class zw3 {
    private zw3() {
    }

    public static Object L(Object continuation) {
        throw new UnsupportedOperationException("kotlinx.coroutines internal");
    }
}
