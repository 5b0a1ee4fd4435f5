// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;

/** A channel: k receives the next element. */
public class yc0 {
    public Object k(Object continuation) {
        throw new UnsupportedOperationException("kotlinx.coroutines internal");
    }
}
