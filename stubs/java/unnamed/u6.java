// Stand-in for R8-renamed internals of a library (the merged code does not show which) (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;

/** A block that starts (kind 6) or finishes (kind 7) a source with its sink. */
public final class u6 {
    public u6(mf4 source, kg5 sink, Object completion, int kind) {
    }
}
