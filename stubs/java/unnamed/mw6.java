// Stand-in for R8-renamed internals of kotlinx.coroutines that merged program code reads (not served under this name).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A scope coroutine: the caller's continuation (a) and its context (b). */
public final class mw6 {
    public final Continuation<Object> a;
    public final CoroutineContext b;

    public mw6(final Continuation<Object> a, final CoroutineContext b) {
        this.a = a;
        this.b = b;
    }
}
