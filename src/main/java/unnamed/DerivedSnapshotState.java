/*
 * Caches the result of a calculation as snapshot state records and recomputes only when the record
 * for the current snapshot is no longer valid. evaluate is the core: a valid record is returned as
 * is, optionally replaying its recorded dependency reads to the snapshot's read observer.
 * Otherwise the calculation runs under a read observer that collects dependencies into a fresh
 * map. A thread-local IntRef from ObjectPools.tinyPool tracks how deeply derived evaluations nest,
 * and registered DerivedStateObserver instances are told when each evaluation starts and ends.
 * Results go into a new writable record unless the policy finds the new value equivalent to the
 * old one.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.ObjectIntMap;
import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.DerivedStateObserver;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.IntRef;
import androidx.compose.runtime.internal.SnapshotThreadLocal;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DerivedSnapshotState implements StateObject, DerivedState {
    public final Function0<Object> calculation;
    /**
     * May be null, in which case every recomputation writes a new record.
     */
    public final SnapshotMutationPolicy policy;
    /**
     * Head of this object's record chain, replaced through prependStateRecord.
     */
    public HashedStateRecord current;

    public DerivedSnapshotState(Function0<Object> calculation, SnapshotMutationPolicy policy) {
        this.calculation = calculation;
        this.policy = policy;
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        // The initial record is stamped with the id of the snapshot active at construction.
        this.current = new HashedStateRecord(snapshot.getSnapshotId());
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return policy;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return current;
    }

    @Override
    public final void prependStateRecord(StateRecord result) {
        current = (HashedStateRecord) result;
    }

    public final HashedStateRecord evaluate(HashedStateRecord state, Snapshot snapshot, boolean forceDependencyReadObservers,
                                            Function0<Object> calculation) {
        HashedStateRecord result = state;
        // A valid record short-circuits. With forceDependencyReadObservers, each stored dependency
        // is still reported to the current read observer, so observers of this read also see the
        // underlying states.
        if (state.isValid(this, snapshot)) {
            if (forceDependencyReadObservers) {
                MutableVector observers = ObjectPools.getSharedNodeList();
                Object[] objArr = observers.content;
                int size = observers.getSize();
                for (int i = 0; i < size; i++) {
                    ((DerivedStateObserver) objArr[i]).start(this);
                }
                try {
                    ObjectIntMap controlTable = state.dependencies;
                    SnapshotThreadLocal pool = ObjectPools.tinyPool;
                    IntRef readScope = (IntRef) pool.get();
                    if (readScope == null) {
                        readScope = new IntRef(0);
                        pool.set(readScope);
                    }
                    // Each replayed read is reported at the current depth plus the depth stored
                    // for that dependency, and the depth is restored to baseLevel afterwards.
                    int baseLevel = readScope.getElement();
                    Object[] keys = controlTable.keys;
                    int[] levels = controlTable.values;
                    long[] metadata = controlTable.metadata;
                    int lastIndex = metadata.length - 2;
                    // Visit every occupied slot of the dependency table
                    if (lastIndex >= 0) {
                        int i = 0;
                        while (true) {
                            long slot = metadata[i];
                            // Each metadata long covers eight slots, one byte each, and only bytes
                            // below 128 are read as dependencies. The mask test on the whole word
                            // decides whether its bytes are scanned at all.
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                // For every word but the last this yields 8. At i equal to
                                // lastIndex, ~0 >>> 31 is 1, so only 7 bytes are scanned, and a
                                // count of 7 then ends the loop.
                                int count = 8 - (~(i - lastIndex) >>> 31);
                                for (int j = 0; j < count; j++) {
                                    if ((slot & 0xffL) < 128L) {
                                        int index = (i << 3) + j;
                                        Object obj = keys[index];
                                        int level = levels[index];
                                        StateObject observer = (StateObject) obj;
                                        readScope.setElement(baseLevel + level);
                                        Function1<Object, ?> readObserver = snapshot.getReadObserver();
                                        if (readObserver != null) {
                                            readObserver.invoke(observer);
                                        }
                                    }
                                    slot >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    readScope.setElement(baseLevel);
                } finally {
                    // done is sent even if a read observer throws, pairing every start above.
                    Object[] objArr2 = observers.content;
                    int size2 = observers.getSize();
                    for (int i = 0; i < size2; i++) {
                        ((DerivedStateObserver) objArr2[i]).done(this);
                    }
                }
            }
            return state;
        }
        // Recomputation starts with an empty dependency map, which the read observer fills during
        // the calculation.
        MutableObjectIntMap usageSet = new MutableObjectIntMap();
        SnapshotThreadLocal threadLocal = ObjectPools.tinyPool;
        IntRef readScope = (IntRef) threadLocal.get();
        if (readScope == null) {
            readScope = new IntRef(0);
            threadLocal.set(readScope);
        }
        int previousLevel = readScope.getElement();
        MutableVector localPool = ObjectPools.getSharedNodeList();
        Object[] objArr3 = localPool.content;
        int size3 = localPool.getSize();
        for (int i = 0; i < size3; i++) {
            ((DerivedStateObserver) objArr3[i]).start(this);
        }
        // The calculation runs one level deeper, so reads made inside nested derived states are
        // recorded relative to this one; the level is restored afterwards and done runs in
        // finally.
        int nestedLevel = previousLevel + 1;
        Object value;
        try {
            readScope.setElement(nestedLevel);
            // Snapshot.observe installs the ActionFunction as read observer, with no write
            // observer, while calculation runs.
            value = Snapshot.Companion.observe(new ActionFunction(this, readScope, usageSet, previousLevel, (byte) 0), null, calculation);
            readScope.setElement(previousLevel);
        } finally {
            Object[] objArr4 = localPool.content;
            int size4 = localPool.getSize();
            for (int i = 0; i < size4; i++) {
                ((DerivedStateObserver) objArr4[i]).done(this);
            }
        }
        Object lock = SnapshotKt.getLock();
        // Under the global snapshot lock, an equivalent value keeps the existing record and only
        // refreshes its dependencies and hash, so the stored value does not change.
        synchronized (lock) {
            Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
            Object previousResult = state.value;
            SnapshotMutationPolicy snapshotMutationPolicy;
            if (previousResult != HashedStateRecord.UNSET && (snapshotMutationPolicy = this.policy) != null
                    && snapshotMutationPolicy.equivalent(value, previousResult)) {
                state.dependencies = usageSet;
                state.dependencyHash = state.computeHash(this, currentSnapshot);
            } else {
                // Otherwise a writable record for the current snapshot is made from the head
                // record, copied, stamped and filled with the new value, dependencies and hash.
                // The nested synchronized re-enters the same monitor.
                HashedStateRecord record = this.current;
                StateRecord next;
                synchronized (lock) {
                    next = SnapshotKt.newWritableRecord(record, this, currentSnapshot);
                    next.assign(record);
                    next.setSnapshotId$runtime(currentSnapshot.getSnapshotId());
                }
                result = (HashedStateRecord) next;
                result.dependencies = usageSet;
                result.dependencyHash = result.computeHash(this, currentSnapshot);
                result.value = value;
            }
        }
        IntRef outerScope = (IntRef) ObjectPools.tinyPool.get();
        // Only the outermost evaluation, with depth back at 0, notifies the snapshot and stamps
        // the result with the current snapshot id and write count.
        if (outerScope != null && outerScope.getElement() == 0) {
            SnapshotKt.currentSnapshot().notifyObjectsInitialized$runtime();
            synchronized (lock) {
                Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
                result.snapshotId = currentSnapshot.getSnapshotId();
                result.generation = currentSnapshot.getWriteCount$runtime();
            }
            return result;
        }
        return result;
    }

    @Override
    public final Object getValue() {
        // The read of this derived state is itself reported before evaluation.
        Function1<Object, ?> readObserver = SnapshotKt.currentSnapshot().getReadObserver();
        if (readObserver != null) {
            readObserver.invoke(this);
        }
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        return evaluate(SnapshotKt.readable(current, this, snapshot), snapshot, true, calculation).value;
    }

    public final HashedStateRecord getCurrentRecord() {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        // Unlike getValue, this replays no dependency reads.
        return evaluate(SnapshotKt.readable(current, this, snapshot), snapshot, false, calculation);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DerivedState(value=");
        SnapshotKt.current(current);
        HashedStateRecord record = SnapshotKt.current(current);
        // toString never triggers a calculation; an invalid record prints as not calculated.
        sb.append(record.isValid(this, SnapshotKt.currentSnapshot()) ? String.valueOf(record.value) : "<Not calculated>");
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }
}
