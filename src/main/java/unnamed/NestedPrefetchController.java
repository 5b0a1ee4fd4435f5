/*
 * Tracks prefetching over a list of states with an index, a count, a finished flag and one List
 * slot per state, each slot null at first. An empty states list is reported through PrefetchLog,
 * but construction still completes.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
    public int index;
    public int prefetchCount;
    public boolean finished;
    public final PrefetchParent parent;
    public final List states;
    public final List[] stateLists;

    public NestedPrefetchController(PrefetchParent prefetchParent, List states) {
        this.parent = prefetchParent;
        this.states = states;
        this.stateLists = new List[states.size()];
        if (states.isEmpty()) {
            PrefetchLog.reportError("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
