/*
 * Lazily flattens a FlatMapSequence: each outer element goes through the source's transformer and
 * then its iterator function, and the inner iterators are drained in turn, skipping empty ones.
 * hasNext stores its lookahead in state, so repeated calls do not advance, and next consumes the
 * lookahead by setting state back to 0.
 */
package unnamed;

import java.util.Iterator;

public final class FlatteningIterator implements Iterator, MappedMarker {
    public Iterator currentIterator;

    // 0 = unknown, 1 = next element ready, 2 = exhausted
    public byte state;

    public final FlatMapSequence source;

    public final Iterator outerIterator;

    public FlatteningIterator(final FlatMapSequence source) {
        super();
        this.source = source;
        this.outerIterator = this.source.sequence.iterator();
    }

    /**
     * Keeps the current inner iterator while it has elements, otherwise pulls outer elements until
     * one yields a non-empty iterator. For example, outer [a, b] mapping to [] and [x] skips a and
     * makes b's iterator current.
     */
    public final boolean advance() {
        Iterator iterator;
        iterator = this.currentIterator;
        if (iterator != null) {
            Iterator current = iterator;
            if (current.hasNext()) {
                this.state = 1;
                return true;
            }
        }

        for (;;) {
            Iterator outerIterator = this.outerIterator;
            if (!outerIterator.hasNext()) {
                break;
            }
            Iterator next = (Iterator) this.source.iterator.invoke(this.source.transformer.invoke(outerIterator.next()));
            if (next.hasNext()) {
                this.currentIterator = next;
                this.state = 1;
                return true;
            }
        }

        // Dropping the inner iterator once everything is drained lets later hasNext calls return
        // false straight from state 2.
        this.state = 2;
        this.currentIterator = null;
        return false;
    }

    @Override
    public final boolean hasNext() {
        int oldState;
        oldState = this.state;
        return oldState == 1 || !(oldState == 2) && advance();
    }

    @Override
    public final Object next() {
        if (this.state != 2) {
            if (this.state == 0 && !advance()) {
                ExceptionUtils.throwNoSuchElement();
                return null;
            }
            // Resetting to 0 makes the next hasNext recheck the current inner iterator, since the
            // element it found is consumed here.
            this.state = 0;
            Iterator iterator = this.currentIterator;
            iterator.getClass();
            return iterator.next();
        }
        ExceptionUtils.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
