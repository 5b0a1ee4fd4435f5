/*
 * Snapshot record holding one float; `copyFrom` takes another record's value, and `withPointer`
 * copies the current value into a new record with another pointer.
 */
package unnamed;

public final class FloatRecord extends SnapshotRecord {
    public float value;

    public FloatRecord(long ptr, float value) {
        super(ptr);
        this.value = value;
    }

    @Override
    public final void copyFrom(SnapshotRecord other) {
        other.getClass();
        this.value = ((FloatRecord) other).value;
    }

    @Override
    public final SnapshotRecord withPointer(long ptr) {
        return new FloatRecord(ptr, value);
    }
}
