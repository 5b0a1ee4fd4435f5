// Stand-in for R8-renamed internals of compose ui that merged program code reads (not served under this name).
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A nested scroll node that finds the scope of its nearest parent. */
public interface NestedScrollNodeRef {
    CoroutineScope findParentCoroutineScope();
}
