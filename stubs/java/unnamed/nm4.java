// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The main dispatcher holder: a.x is the main context. */
public final class nm4 {
    public static nm4 a;
    public CoroutineContext x;
}
