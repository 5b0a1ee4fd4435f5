/*
 * Base for lazy, read-only iterators whose subclasses produce each element in computeNext by
 * setting nextValue and state. State 0 means nothing is computed yet, 1 means a value is ready, 2
 * means the sequence is exhausted. hasNext and next call computeNext as needed and reset the state
 * to 0 after handing out a value.
 */
package unnamed;

import java.util.Iterator;

public abstract class StateIterator implements Iterator, IteratorHandle {
    public byte state;
    public Object nextValue;

    @Override
    public final boolean hasNext() {
        byte g = state;
        if (g == 0) {
            // State 3 is set before computing, so if computeNext throws or leaves the state
            // unchanged, a later hasNext reports the failure.
            state = 3;
            computeNext();
            byte g2 = state;
            if (g2 == 1) {
                return true;
            }
            return false;
        }
        if (g == 1) {
            return true;
        }
        if (g == 2) {
            return false;
        }
        MultiTypeDispatcher.throwIllegalArgument("hasNext called when the iterator is in the FAILED state.");
        return false;
    }

    @Override
    public final Object next() {
        if (state == 1) {
            // Resetting to 0 makes the following call compute a fresh element instead of returning
            // this one again.
            state = 0;
            return nextValue;
        } else {
            byte g = state;
            if (g != 2) {
                state = 3;
                computeNext();
                if (state == 1) {
                    state = 0;
                    return nextValue;
                }
            }
            // Reached when the state is 2 or computeNext produced no value.
            ExceptionUtils.throwNoSuchElement();
        }
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public abstract void computeNext();
}
