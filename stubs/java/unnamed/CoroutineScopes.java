// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): only the shape its callers use.
package unnamed;

/** Flow helpers: firstMatching suspends until the flow gives a value matching the predicate. */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static Object firstMatching(BlockFlow flow, ZeroCheckPredicate predicate, Object continuation) {
        throw new UnsupportedOperationException("kotlinx.coroutines internal");
    }
}
