package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A state computed by calculation and cached in a record together with the states it read while
 * computing.
 */
public final class DerivedSnapshotState extends StateObject implements StateWrapper {
    public final Function0<Object> calculation;
    public final SnapshotMutationPolicy policy;
    public HashedStateRecord current;

    public DerivedSnapshotState(Function0<Object> calculation, SnapshotMutationPolicy policy) {
        this.calculation = calculation;
        this.policy = policy;
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        // The first record carries the id of the snapshot current at construction.
        this.current = new HashedStateRecord(snapshot.getId());
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return current;
    }

    @Override
    public final void prependStateRecord(StateRecord result) {
        current = (HashedStateRecord) result;
    }

    /**
     * Returns state unchanged while it is valid for snapshot. Otherwise it runs calculation and
     * returns a refreshed or new record.
     */
    public final HashedStateRecord evaluate(HashedStateRecord state, Snapshot snapshot, boolean forceDependencyReadObservers,
                                            Function0<Object> calculation) {
        HashedStateRecord result = state;
        if (state.isValid(this, snapshot)) {
            // A cached result skips calculation, so the stored reads are replayed to the read
            // observer, and outer observers still learn the dependencies.
            if (forceDependencyReadObservers) {
                NodeList2 holder = ObjectPools.getSharedNodeList();
                Object[] objArr = holder.content;
                int size = holder.size;
                for (int i = 0; i < size; i++) {
                    ((Node) objArr[i]).start();
                }
                try {
                    ControlTable2 controlTable = state.dependencies;
                    ComponentHolder3 componentHolder = ObjectPools.tinyPool;
                    ReadScope readScope = (ReadScope) componentHolder.getCurrent();
                    if (readScope == null) {
                        readScope = new ReadScope();
                        componentHolder.setCurrent(readScope);
                    }
                    int baseLevel = readScope.value;
                    Object[] keys = controlTable.keys;
                    int[] levels = controlTable.values;
                    long[] metadata = controlTable.metadata;
                    // Each metadata long holds 8 slot bytes. Starting at length - 2 means the
                    // final word is never visited.
                    int lastIndex = metadata.length - 2;
                    // Visit every occupied slot of the dependency table
                    if (lastIndex >= 0) {
                        int i = 0;
                        while (true) {
                            long slot = metadata[i];
                            // The mask equals 0x80 in every byte only when no slot of the group is
                            // occupied, and such groups are skipped.
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for groups before lastIndex and 7 at lastIndex: ~0 is
                                // -1, and -1 >>> 31 is 1.
                                int count = 8 - (~(i - lastIndex) >>> 31);
                                for (int j = 0; j < count; j++) {
                                    // A byte below 128 marks an occupied slot, and the shift moves
                                    // to the next byte.
                                    if ((slot & 0xffL) < 128L) {
                                        int index = (i << 3) + j;
                                        Object obj = keys[index];
                                        int level = levels[index];
                                        Observer observer = (Observer) obj;
                                        // Each dependency is reported at its stored level offset
                                        // by the caller's level.
                                        readScope.value = baseLevel + level;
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
                    readScope.value = baseLevel;
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Object[] objArr2 = holder.content;
                    int size2 = holder.size;
                    for (int i = 0; i < size2; i++) {
                        ((Node) objArr2[i]).done();
                    }
                }
            }
            return state;
        }
        ControlTable2 usageSet = new ControlTable2();
        ComponentHolder3 threadLocal = ObjectPools.tinyPool;
        ReadScope readScope = (ReadScope) threadLocal.getCurrent();
        if (readScope == null) {
            readScope = new ReadScope();
            threadLocal.setCurrent(readScope);
        }
        int previousLevel = readScope.value;
        NodeList2 localPool = ObjectPools.getSharedNodeList();
        Object[] objArr3 = localPool.content;
        int size3 = localPool.size;
        for (int i = 0; i < size3; i++) {
            ((Node) objArr3[i]).start();
        }
        // Reads during calculation happen one level deeper. The observer is given usageSet and the
        // outer level.
        int nestedLevel = previousLevel + 1;
        Object value;
        try {
            readScope.value = nestedLevel;
            value = SnapshotOps.observe(new ActionFunction(this, readScope, usageSet, previousLevel, (byte) 0), calculation);
            readScope.value = previousLevel;
        } finally {
            Object[] objArr4 = localPool.content;
            int size4 = localPool.size;
            for (int i = 0; i < size4; i++) {
                ((Node) objArr4[i]).done();
            }
        }
        Object lock = SnapshotKt.lock;
        synchronized (lock) {
            Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
            Object previousResult = state.result;
            SnapshotMutationPolicy snapshotMutationPolicy;
            // If the policy finds the value equivalent, the old record and result object are kept,
            // and only the dependencies and hash are refreshed.
            if (previousResult != HashedStateRecord.UNSET && (snapshotMutationPolicy = this.policy) != null
                    && snapshotMutationPolicy.equivalent(value, previousResult)) {
                state.dependencies = usageSet;
                state.resultHash = state.readableHash(this, currentSnapshot);
            } else {
                HashedStateRecord record = this.current;
                StateRecord next;
                // Java monitors are reentrant, so taking the same lock again does not block.
                synchronized (lock) {
                    next = SnapshotKt.newWritableRecord(record, this);
                    next.assign(record);
                    next.snapshotId = currentSnapshot.getId();
                }
                result = (HashedStateRecord) next;
                result.dependencies = usageSet;
                result.resultHash = result.readableHash(this, currentSnapshot);
                result.result = value;
            }
        }
        ReadScope outerScope = (ReadScope) ObjectPools.tinyPool.getCurrent();
        // Level 0 means the outermost evaluation. Only then is the record stamped valid for the
        // current snapshot id and write count.
        if (outerScope != null && outerScope.value == 0) {
            SnapshotKt.currentSnapshot().notifyObjectsInitialized();
            synchronized (lock) {
                Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
                result.validSnapshotId = currentSnapshot.getId();
                result.validSnapshotWriteCount = currentSnapshot.getWriteCount();
                Unit unit = Unit.INSTANCE;
            }
            return result;
        }
        return result;
    }

    @Override
    public final Object getValue() {
        Function1<Object, ?> readObserver = SnapshotKt.currentSnapshot().getReadObserver();
        if (readObserver != null) {
            // Reporting this object lets the reader depend on the derived state itself.
            readObserver.invoke(this);
        }
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        return evaluate((HashedStateRecord) SnapshotKt.readable(current, snapshot), snapshot, true, calculation).result;
    }

    /**
     * Unlike getValue, this returns the whole record and replays no dependency reads.
     */
    public final HashedStateRecord currentValue() {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        return evaluate((HashedStateRecord) SnapshotKt.readable(current, snapshot), snapshot, false, calculation);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DerivedState(value=");
        StateRecord first = SnapshotKt.currentRecord(current);
        HashedStateRecord record = (HashedStateRecord) SnapshotKt.currentRecord(current);
        // Prints a result only when it is already valid and never runs calculation.
        sb.append(record.isValid(this, SnapshotKt.currentSnapshot()) ? String.valueOf(record.result) : "<Not calculated>");
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }
}
