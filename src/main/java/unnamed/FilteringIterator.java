/*
 * Lazily walks another sequence's iterator in one of two modes chosen by the constructor. Mode 0,
 * built from a SequenceWrapper2, yields only elements whose predicate result equals the wrapper's
 * expected flag. Mode 1, built from a FilterSequence, yields elements only while its predicate
 * holds and ends at the first one that fails. Both modes share nextState, where -1 means not yet
 * computed, 0 means exhausted and 1 means a value is held in nextValue, so hasNext and next look
 * at most one element ahead.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteringIterator implements Iterator, MappedMarker {
    public final Iterator iterator;
    public Object nextValue;
    public int nextState;
    public final byte mode;
    public final ItemSequence sequence;

    public Object next() {
        switch(mode) {
            default:
            // Mode 1 matches case 1 and drops out of the switch to the computeNextTransformed path
            // below; every other mode takes this path.
            if(nextState == -1)
                computeNextIncluded();

            if(nextState == 0) {
                ExceptionUtils.throwNoSuchElement();
                return null;
            }

            Object object = nextValue;
            nextValue = null;
            // Resetting to -1 makes the next call look ahead again, and clearing nextValue means
            // the iterator keeps no reference to an element it has already returned.
            nextState = -1;

            return object;
            case 1:
        }

        if(nextState == -1)
            computeNextTransformed();

        if(nextState == 0) {
            ExceptionUtils.throwNoSuchElement();
            return null;
        }

        Object object = nextValue;
        nextValue = null;
        nextState = -1;

        return object;
    }

    public boolean hasNext() {
        switch(mode) {
            default:
            if(nextState == -1)
                computeNextIncluded();

            return nextState == 1;
            case 1:
        }

        if(nextState == -1)
            computeNextTransformed();

        return nextState == 1;
    }

    public void remove() {
        switch(mode) {
            default:
                break;
            case 0:
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public FilteringIterator(SequenceWrapper2 sequence) {
        mode = 0;
        this.sequence = sequence;
        iterator = sequence.sequence.iterator();
        nextState = -1;
    }

    public FilteringIterator(FilterSequence filter) {
        mode = 1;
        sequence = filter;
        iterator = ((ItemSequence) filter.sequence).iterator();
        nextState = -1;
    }

    public void computeNextIncluded() {
        SequenceWrapper2 sequenceWrapper2 = (SequenceWrapper2) sequence;
        while(iterator.hasNext()) {
            Object obj = iterator.next();
            if(((Boolean) sequenceWrapper2.predicate.invoke(obj)).booleanValue() == sequenceWrapper2.expected) {
                nextValue = obj;
                nextState = 1;
                return;
            }
        }
        nextState = 0;
    }

    public void computeNextTransformed() {
        if(iterator.hasNext()) {
            Object obj = iterator.next();
            // The element that fails the predicate is consumed and dropped, and state 0 then
            // sticks because later calls only compute while the state is -1; for 1, 2, 5, 3 with x
            // < 4, only 1 and 2 are yielded.
            if(((Boolean) ((Function1) ((FilterSequence) sequence).predicate).invoke(obj)).booleanValue()) {
                nextState = 1;
                nextValue = obj;
                return;
            }
        }

        nextState = 0;
    }
}
