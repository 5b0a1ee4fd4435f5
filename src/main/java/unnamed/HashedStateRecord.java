/*
 * Snapshot record for a derived Compose state that caches a computed value, the dependencies read
 * while computing it, and a hash over those dependencies' current records. isValid reuses the
 * cached value when the record was last checked in the same snapshot at the same write count, or
 * else when a fresh computeHash matches the stored hash. computeHash scans the dependency map's
 * metadata groups, wraps the scan in start and done calls to the shared DerivedStateObserver list,
 * and folds in each direct dependency's readable record and snapshot id. snapshotId, generation
 * and the dependencies reference are read or written under the snapshot lock.
 */
package unnamed;

import androidx.collection.ObjectIntMap;
import androidx.collection.ObjectIntMapKt;
import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.DerivedStateObserver;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public final class HashedStateRecord extends StateRecord implements DerivedState.Record {
    /**
     * Sentinel for a record whose value was never computed; isValid rejects it whatever the hash
     * says.
     */
    public static final Object UNSET = new Object();
    /**
     * Stored hash that isValid compares with a fresh computeHash result.
     */
    public int dependencyHash;
    public ObjectIntMap dependencies;
    /**
     * Together with snapshotId, the snapshot and write count of the last successful validity
     * check, which let isValid skip rehashing.
     */
    public int generation;
    public long snapshotId;
    public Object value;

    public HashedStateRecord(long snapshotId) {
        super(snapshotId);
        // A new record starts with no dependencies and an UNSET value, so it stays invalid until
        // filled.
        this.dependencies = ObjectIntMapKt.emptyObjectIntMap();
        this.value = UNSET;
    }

    @Override
    public final void assign(StateRecord other) {
        // getClass throws NullPointerException on a null argument, acting as a null check before
        // the cast.
        other.getClass();
        HashedStateRecord record = (HashedStateRecord) other;
        // Copies dependencies, value and hash but not snapshotId or generation, so a copy must
        // pass one hash check before the cheap path applies.
        this.dependencies = record.dependencies;
        this.value = record.value;
        this.dependencyHash = record.dependencyHash;
    }

    @Override
    public final StateRecord create() {
        // New records are stamped with the current snapshot's id.
        return new HashedStateRecord(SnapshotKt.currentSnapshot().getSnapshotId());
    }

    @Override
    public final Object getCurrentValue() {
        return value;
    }

    @Override
    public final ObjectIntMap getDependencies() {
        return dependencies;
    }

    public final boolean isValid(DerivedSnapshotState state, Snapshot snapshot) {
        Object lock = SnapshotKt.getLock();
        boolean reuseLatest;
        synchronized (lock) {
            // Same snapshot and same write count means nothing was written since the last check.
            reuseLatest = this.snapshotId == snapshot.getSnapshotId() &&
                    this.generation == snapshot.getWriteCount$runtime();
        }
        // UNSET is never valid; otherwise the cheap snapshot match wins and the hash is recomputed
        // only when it fails.
        boolean valid = (this.value != UNSET) && (reuseLatest || this.dependencyHash == computeHash(state, snapshot));
        // After a hash match the snapshot and write count are cached so the next check in this
        // snapshot skips hashing.
        if (valid && !reuseLatest) {
            synchronized (lock) {
                this.snapshotId = snapshot.getSnapshotId();
                this.generation = snapshot.getWriteCount$runtime();
            }
        }
        return valid;
    }

    public final int computeHash(DerivedSnapshotState state, Snapshot snapshot) {
        ObjectIntMap dependencies;
        Object lock = SnapshotKt.getLock();
        synchronized (lock) {
            // Only the map reference is taken under the lock; the scan below runs outside it.
            dependencies = this.dependencies;
        }
        // With no dependencies the result is the seed 7 and no observer is notified.
        int hash = 7;
        if (dependencies.getSize() == 0) {
            return hash;
        }

        // Every observer in the shared list gets start before the scan and done in the finally
        // block, so done runs even if an evaluation throws.
        MutableVector nodes = ObjectPools.getSharedNodeList();
        Object[] startNodes = nodes.content;
        int startCount = nodes.getSize();
        for (int n = 0; n < startCount; n++) {
            ((DerivedStateObserver) startNodes[n]).start(state);
        }
        try {
            Object[] keys = dependencies.keys;
            int[] values = dependencies.values;
            long[] metadata = dependencies.metadata;
            // metadata.length - 2 is the index of the last group scanned; with fewer than two
            // words there is nothing to scan.
            int last = metadata.length - 2;
            if (last >= 0) {
                for (int i = 0; ; i++) {
                    long slot = metadata[i];
                    // Each metadata word holds eight control bytes; skip groups without an occupied slot
                    if (((~slot << 7) & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                        // While i < last, i - last is negative, ~ makes it non-negative and the
                        // shift gives 0, so end is 8; at i == last, ~0 is -1, the shift gives 1
                        // and only 7 slots are read.
                        int end = 8 - (~(i - last) >>> 31);
                        for (int slotIndex = 0; slotIndex < end; slotIndex++) {
                            // A control byte below 0x80 marks an occupied slot
                            if ((slot & 0xFFL) < 0x80) {
                                // Slot index is group times 8 plus position, e.g. group 2 and
                                // position 3 give 19.
                                int index = (i << 3) + slotIndex;
                                Object key = keys[index];
                                int level = values[index];
                                StateObject dep = (StateObject) key;
                                // Only dependencies stored with level 1 are hashed; others are
                                // skipped but still advance the slot.
                                if (level == 1) {
                                    StateRecord newRecord;
                                    if (dep instanceof DerivedSnapshotState) {
                                        DerivedSnapshotState derived = (DerivedSnapshotState) dep;
                                        // A nested derived state is evaluated in this snapshot so
                                        // its record and dependency set are current before
                                        // hashing.
                                        HashedStateRecord record = derived.evaluate(SnapshotKt.readable(derived.current, derived, snapshot), snapshot, false, derived.calculation);
                                        newRecord = record;
                                        // Fold in the dependencies of the nested derived state
                                        ObjectIntMap nested = record.dependencies;
                                        Object[] nestedKeys = nested.keys;
                                        long[] nestedMetadata = nested.metadata;
                                        int nestedLast = nestedMetadata.length - 2;
                                        if (nestedLast >= 0) {
                                            for (int j = 0; ; j++) {
                                                long nestedSlot = nestedMetadata[j];
                                                if (((~nestedSlot << 7) & nestedSlot & 0x8080808080808080L) != 0x8080808080808080L) {
                                                    int nestedEnd = 8 - (~(j - nestedLast) >>> 31);
                                                    for (int nestedIndex = 0; nestedIndex < nestedEnd; nestedIndex++) {
                                                        if ((nestedSlot & 0xFFL) < 0x80) {
                                                            // Nested dependencies add only their identity, so a
                                                            // change in which states the nested state reads
                                                            // changes this hash.
                                                            hash = hash * 31 + System.identityHashCode((StateObject) nestedKeys[(j << 3) + nestedIndex]);
                                                        }
                                                        nestedSlot >>= 8;
                                                    }
                                                    if (nestedEnd != 8) break;
                                                }
                                                if (j == nestedLast) break;
                                            }
                                        }
                                    } else {
                                        // A plain state object contributes the record readable in
                                        // this snapshot.
                                        newRecord = SnapshotKt.readable(dep.getFirstStateRecord(), dep, snapshot);
                                    }
                                    // From the seed 7, one dependency with record identity r and
                                    // snapshot id s gives (217 + r) * 31 + Long.hashCode(s).
                                    hash = 31 * hash + System.identityHashCode(newRecord);
                                    hash = 31 * hash + Long.hashCode(newRecord.getSnapshotId$runtime());
                                }
                            }
                            slot >>= 8; // next control byte
                        }
                        if (end != 8) break;  // last, partially filled group
                    }
                    // Stops after the last group; groups with no occupied slot come straight here.
                    if (i == last) break;
                }
            }
        } finally {
            Object[] doneNodes = nodes.content;
            int doneCount = nodes.getSize();
            for (int n = 0; n < doneCount; n++) {
                ((DerivedStateObserver) doneNodes[n]).done(state);
            }
        }

        return hash;
    }

}
