// Stand-in for R8-renamed internals of compose animation (not served under this name): only the shape its callers use.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A block over a scope (kind 29 reads the animation's progress). */
public final class ScopeRunnable {
    public ScopeRunnable(CoroutineScope scope, int kind) {
    }
}
