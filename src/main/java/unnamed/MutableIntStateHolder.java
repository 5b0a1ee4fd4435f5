/*
 * Int state stored as a chain of snapshot records, so reads and writes see the value for the
 * current snapshot. Reads resolve the readable record. Writes take a writable record under the
 * shared lock and then report the write. Merging accepts two concurrent changes only when they
 * agree, and the parcel form holds just the current int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Unit;

public final class MutableIntStateHolder extends StateObjectBase implements Parcelable, MutableIntValue, StateWrapper, CoroutineContextKey {
    public static final Parcelable.Creator<MutableIntStateHolder> CREATOR = new ParcelCreator((byte) 23);
    public CountedNode state;

    public MutableIntStateHolder(int value) {
        SnapshotScope current = SnapshotHelper.currentSnapshot();
        CountedNode stateRecord = new CountedNode(current.getId(), value);
        if (!(current instanceof SharedSnapshot)) {
            // Outside a shared snapshot, a second record tagged 1 with the same value is chained
            // behind the first.
            stateRecord.next = new CountedNode(1L, value);
        }
        this.state = stateRecord;
    }

    @Override
    public final SnapshotRecord getFirstState() {
        return this.state;
    }

    @Override
    public final StatePolicy getPolicy() {
        return StatePolicies.DEFAULT;
    }

    @Override
    public final SnapshotRecord mergeState(SnapshotRecord previous, SnapshotRecord current, SnapshotRecord applied) {
        CountedNode currentRecord = (CountedNode) current;
        CountedNode appliedRecord = (CountedNode) applied;
        // Keeps the current record when both sides ended with the same count, for example both set
        // to 5. Differing counts give null.
        if (currentRecord.count == appliedRecord.count) {
            return current;
        }
        return null;
    }

    @Override
    public final void assignState(SnapshotRecord value) {
        this.state = (CountedNode) value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getIntValue() {
        CountedNode stateRecord = (CountedNode) SnapshotHelper.readable(this.state, this);
        return stateRecord.count;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(getIntValue());
    }

    public final void setIntValue(int value) {
        CountedNode stateRecord =
                (CountedNode) SnapshotHelper.currentRecord(this.state);
        // An unchanged value returns early, so no writable record is made and no write is
        // reported.
        if (stateRecord.count != value) {
            CountedNode record = this.state;
            SnapshotScope snapshot;
            synchronized (SnapshotHelper.lock) {
                snapshot = SnapshotHelper.currentSnapshot();
                CountedNode writable = (CountedNode) SnapshotHelper.writableRecord(record, this, snapshot, stateRecord);
                writable.count = value;
                Unit unit = Unit.INSTANCE;
            }
            // The write is reported after leaving the lock, for the snapshot that was current when
            // the record was written.
            SnapshotHelper.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object value) {
        setIntValue(((Number) value).intValue());
    }

    @Override
    public final String toString() {
        CountedNode stateRecord = (CountedNode) SnapshotHelper.currentRecord(this.state);
        return StringUtils.format(stateRecord.count, hashCode(), "MutableIntState(value=", ")@");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getIntValue());
    }
}
