// Stand-in for R8-renamed internals of kotlinx.coroutines that merged program code reads (not served under this name).
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/** Starts a block in a new scope of the coroutine (S); the result or COROUTINE_SUSPENDED. */
public final class em4 {
    private em4() {
    }

    @SuppressWarnings("unchecked")
    public static Object S(final mw6 coroutine, final boolean undispatched, final mw6 receiver, final Function2 block) {
        return CoroutineScopeKt.coroutineScope(block, coroutine.a);
    }
}
