/*
 * A SnapshotRecord holding one mutable int count, which copyFrom takes from another record and
 * copyAt carries into a new record at a given offset.
 */
package unnamed;

public final class CountedNode extends SnapshotRecord {
    public int count;

    public CountedNode(long offset, int count) {
        super(offset);
        this.count = count;
    }

    @Override
    public final void copyFrom(SnapshotRecord other) {
        // Fails on a null argument before the cast, which requires other to be a CountedNode.
        other.getClass();
        this.count = ((CountedNode) other).count;
    }

    @Override
    public final SnapshotRecord copyAt(long offset) {
        return new CountedNode(offset, this.count);
    }
}
