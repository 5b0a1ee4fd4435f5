/*
 * Snapshot that cannot be applied or merged by itself: getRootSnapshot throws
 * IllegalStateException, and applyChanges and mergeChanges call UnsupportedOps.throwUnsupported.
 * Advancing goes straight to SnapshotUtils.advanceSnapshot. Nested and mutable snapshots are built
 * by wrapping the given observers in a function object and running a SnapshotBlock through
 * SnapshotUtils.runInSnapshot. Disposal releases this snapshot while holding the shared
 * SnapshotUtils lock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlobalSnapshot extends Snapshot {
    public GlobalSnapshot(long snapshotId, SnapshotIdSet invalidSnapshots, Function1 readObserver, Function1 writeObserver) {
        super(snapshotId, invalidSnapshots, readObserver, writeObserver);
    }

    @Override
    public ParcelWriter getRootSnapshot() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public void applyChanges() {
        UnsupportedOps.throwUnsupported();
        throw null;
    }

    @Override
    public void mergeChanges() {
        UnsupportedOps.throwUnsupported();
        throw null;
    }

    @Override
    public void advanceGlobalSnapshot() {
        SnapshotUtils.advanceSnapshot();
    }

    @Override
    public SnapshotHandle takeNestedSnapshot(Function1 readObserver) {
        NestedFunction nestedFunction = new NestedFunction(readObserver, (byte) 0);
        return (NestedSnapshot) SnapshotUtils.runInSnapshot(new SnapshotBlock(nestedFunction, (byte) 3));
    }

    @Override
    public void dispose() {
        // Release runs while holding SnapshotUtils.lock, so it is serialized with any other code
        // that synchronizes on that lock.
        synchronized (SnapshotUtils.lock) {
            this.releaseLocked();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public Snapshot takeMutableSnapshot(Function1 readObserver, Function1 writeObserver) {
        PairedFunction pairedFunction = new PairedFunction(readObserver, writeObserver, (byte) 5);
        return (Snapshot) SnapshotUtils.runInSnapshot(new SnapshotBlock(pairedFunction, (byte) 3));
    }
}
