/*
 * When a fragment is removed, drops its tag from the owner's pending set and, only if it was
 * pending, releases the fragment's cleanup against the owner's target. The tag's tagMap entry is
 * removed either way.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;

public final class RemovalCallback implements FragmentLifecycleListener {

    public final PendingRemovals owner;

    public RemovalCallback(PendingRemovals owner) {
        this.owner = owner;
    }

    @Override
    public final void removeEntry(FragmentHostManager fm, BaseFragment2 fragment) {
        // Throws NullPointerException here if fm is null.
        fm.getClass();

        PendingRemovals target = owner;

        LinkedHashSet pending = target.pendingTags;
        String tag = fragment.tag;
        Guards.checkNotNull(pending);
        if (pending.remove(tag)) {
            fragment.cleanup.release(target.target);
        }

        Map<String, Object> tagMap = Guards.checkNotNullMap(target.tagMap);
        tagMap.remove(tag);
    }
}
