/*
 * Snapshot that forwards reads, id, pending state, change notification and invalidation to its
 * parent, or to the global snapshot when it has no parent. It adds its own read observer, merged
 * with the parent's, and reports no write observer. Applying it never completes. Disposing it also
 * disposes the parent, but only when it owns that parent.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NestedSnapshot extends SnapshotBase {
    public final SnapshotBase parent;
    public final boolean readOnly;
    public final boolean ownsParent;
    public Function1 readObserver;
    public final long creationId;

    public NestedSnapshot(SnapshotBase parent, Function1 function1, boolean readOnly, boolean ownsParent) {
        super(0L, IdSet.empty);
        SyncLock lock = SnapshotKit.lock;
        Function1 parentObserver;
        this.parent = parent;
        this.readOnly = readOnly;
        this.ownsParent = ownsParent;
        // Falls back to the global snapshot's read callback when there is no parent or the parent
        // has no read observer, so the observer further up the chain still sees reads.
        if (parent == null || (parentObserver = parent.getReadObserver()) == null) {
            parentObserver = SnapshotKit.globalSnapshot.readCallback;
        }
        this.readObserver = SnapshotKit.mergeObservers(function1, parentObserver, readOnly);
        // Each instance gets a new id from nextId at construction, separate from the id that getId
        // forwards.
        this.creationId = ArgsPacker.nextId();
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // The parent is disposed only when this snapshot owns it; a shared parent stays usable.
        if (this.ownsParent) {
            SnapshotBase parent = this.parent;
            if (parent != null) {
                parent.dispose();
            }
        }
    }

    public final SnapshotBase getDelegateOrGlobal() {
        SnapshotBase parent = this.parent;
        if (parent == null) {
            return SnapshotKit.globalSnapshot;
        }
        return parent;
    }

    @Override
    public final IdSet getReadSet() {
        return getDelegateOrGlobal().getReadSet();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final boolean isPending() {
        return getDelegateOrGlobal().isPending();
    }

    /**
     * Never returns normally: either fail throws, or the following throw raises a
     * NullPointerException.
     */
    @Override
    public final void applyOrThrow() {
        Checks.fail();
        throw null;
    }

    @Override
    public final void applyAndCheck() {
        Checks.fail();
        throw null;
    }

    @Override
    public final void notifyChanges() {
        getDelegateOrGlobal().notifyChanges();
    }

    @Override
    public final long getId() {
        return getDelegateOrGlobal().getId();
    }

    @Override
    public final void invalidateAll(TrackedState state) {
        getDelegateOrGlobal().invalidateAll(state);
    }

    @Override
    public final SnapshotBase takeNestedSnapshot(Function1 function1) {
        // Merges the new observer with this snapshot's own, so reads in the child also reach this
        // snapshot's observer.
        Function1 mergedObserver = SnapshotKit.mergeObservers(function1, this.readObserver, true);
        // A read-only snapshot asks its parent or the global snapshot for the child directly,
        // passing the merged observer; otherwise the child is taken with no observer and then
        // wrapped to add it.
        if (this.readOnly) {
            return getDelegateOrGlobal().takeNestedSnapshot(mergedObserver);
        }
        return SnapshotKit.withReadObserver(getDelegateOrGlobal().takeNestedSnapshot(null), mergedObserver, true);
    }
}
