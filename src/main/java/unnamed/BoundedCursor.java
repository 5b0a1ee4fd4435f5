/*
 * Sequence decorator that holds a non-negative count over a source sequence and builds its
 * iterator from itself through SkippingIterator. Repeated skip calls fold into one cursor by
 * adding counts instead of stacking wrappers.
 */
package unnamed;

import java.util.Iterator;

public final class BoundedCursor implements SequenceSource, SkippableSequence {
    public final SequenceSource source;

    public final int count;

    public BoundedCursor(final SequenceSource source, final int n) {
        source.getClass();

        this.source = source;
        this.count = n;

        if (n < 0)
            throw new IllegalArgumentException(
                "count must be non-negative, but was " + n + '.'
            );
    }

    @Override
    public final SequenceSource skip(final int n) {
        // For count 3 and skip(2), total is 5, and the result wraps the original source with count
        // 5.
        final int total = this.count + n;

        // On overflow wrap this sequence instead of merging the counts.
        return total < 0 ? new BoundedCursor(this, n) : new BoundedCursor(this.source, total);
    }

    @Override
    public final Iterator iterator() {
        return new SkippingIterator(this);
    }
}
