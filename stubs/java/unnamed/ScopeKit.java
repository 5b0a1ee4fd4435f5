// Stand-in for R8-renamed internals of a library the dead case came from (not identified; not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;

/** Runs a block in a child scope. */
public final class ScopeKit {
    private ScopeKit() {
    }

    public static Object runScoped(Object block, Continuation<?> completion) {
        throw new UnsupportedOperationException("library internal");
    }
}
