// Stand-in for R8-renamed internals of androidx.room (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A transaction's dispatch context. */
public abstract class DispatchContext implements CoroutineContext {
}
