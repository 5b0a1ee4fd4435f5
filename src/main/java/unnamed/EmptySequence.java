/*
 * A shared empty sequence: iterating it yields the shared empty iterator, and dropping any count
 * returns the same instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptySequence implements SequenceSource, IterableSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public Iterator iterator() {
        return EmptyIterators.EMPTY_ITERATOR;
    }

    @Override
    public SequenceSource drop(int n) {
        return EMPTY;
    }
}
