/*
 * Read-only ListIterator over positions 0 to size-1, with subclasses supplying the element at a
 * position through get. A single cursor, index, moves up on next and down on previous; add and set
 * always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ListIteratorBase extends BaseIterator implements ListIterator {
    public final int size;
    public int index;

    /**
     * The first argument is the size and the second the starting cursor, which checkPositionIndex
     * checks against the size.
     */
    public ListIteratorBase(int i, int i2) {
        super((byte) 0);
        MiscUtilKt.checkPositionIndex(i2, i);
        this.size = i;
        this.index = i2;
    }

    public abstract Object get(int i);

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        if (hasNext()) {
            // The cursor sits between elements: from index 2, next returns get(2) and leaves the
            // cursor at 3, and a following previous returns get(2) again.
            return get(this.index++);
        }
        ExceptionUtils.fail();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            return get(--this.index);
        }
        ExceptionUtils.fail();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
