// Stand-in for R8-renamed internals of compose foundation (not served under this name): only the shape its callers use.
package unnamed;

import androidx.compose.foundation.MutatePriority;

/** Runs blocks one at a time, a higher priority cancelling a lower one. */
public class PriorityMutator {
    public Object mutate(MutatePriority priority, MutateBlock block, Object continuation) {
        throw new UnsupportedOperationException("compose foundation internal");
    }
}
