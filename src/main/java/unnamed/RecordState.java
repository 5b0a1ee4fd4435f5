/*
 * Immutable holder with value-based equality over ten fields: four longs, two ints, two
 * ChartResult anchors and two PeriodIdentifier references.
 */
package unnamed;

import java.util.Objects;

public final class RecordState {
    public final long sequence;
    public final ChartResult anchor;
    public final int count;
    public final PeriodIdentifier owner;
    public final long expiry;
    public final ChartResult anchorAlt;
    public final int size;
    public final PeriodIdentifier holder;
    public final long start;
    public final long end;

    public RecordState(long seq, ChartResult primaryAnchor, int count, PeriodIdentifier owner, long expiry, ChartResult secondaryAnchor, int size, PeriodIdentifier holder, long startWindow, long endWindow) {
        sequence = seq;
        anchor = primaryAnchor;
        this.count = count;
        this.owner = owner;
        this.expiry = expiry;
        anchorAlt = secondaryAnchor;
        this.size = size;
        this.holder = holder;
        start = startWindow;
        end = endWindow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Only another RecordState can compare equal. A null argument returns false.
        if (other == null || getClass() != other.getClass()) return false;
        RecordState that = (RecordState) other;
        // Primitives are compared first. anchor is compared with equals directly, so it must be
        // non-null on this side. The other three references go through Objects.equals, which
        // accepts null on either side.
        return sequence == that.sequence && count == that.count && expiry == that.expiry && size == that.size &&
                start == that.start && end == that.end && anchor.equals(that.anchor) &&
                Objects.equals(owner, that.owner) && Objects.equals(anchorAlt, that.anchorAlt) && Objects.equals(holder, that.holder);
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, so equal states give equal hash codes.
        // Objects.hash treats a null field as 0.
        return Objects.hash(sequence, anchor, count, owner, expiry, anchorAlt, size, holder, start, end);
    }
}
