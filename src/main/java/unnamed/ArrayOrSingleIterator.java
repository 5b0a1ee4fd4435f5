/*
 * Bidirectional cursor over either an Object array or a single value, built on the index and size
 * kept by IndexedIterator. kind is fixed by the constructor used and selects the branch in next
 * and previous: 0 reads array slots, 1 returns the same item at each step. When hasNext or
 * hasPrevious is false, noSuchElement is called.
 */
package unnamed;

public final class ArrayOrSingleIterator extends IndexedIterator {

    public final byte kind;

    public final Object items;

    public ArrayOrSingleIterator(Object[] items, int index, int size) {
        super(index, size);
        this.kind = 0;
        this.items = items;
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                if (hasNext()) {
                    Object[] objArr = (Object[]) items;
                    // Reads the old index and then advances, so index ends one past the returned
                    // element.
                    int current = index;
                    index = current + 1;
                    return objArr[current];
                }
                IteratorErrors.noSuchElement();
                return null;
            default:
                if (hasNext()) {
                    index = index + 1;
                    return items;
                }
                IteratorErrors.noSuchElement();
                return null;
        }
    }

    @Override
    public final Object previous() {
        switch (kind) {
            case 0:
                if (hasPrevious()) {
                    Object[] objArr = (Object[]) items;
                    // Steps back before reading, so next followed by previous returns the same
                    // element.
                    index = index - 1;
                    return objArr[index];
                }
                IteratorErrors.noSuchElement();
                return null;
            default:
                if (hasPrevious()) {
                    index = index - 1;
                    return items;
                }
                IteratorErrors.noSuchElement();
                return null;
        }
    }

    public ArrayOrSingleIterator(int index, Object item) {
        super(index, 1);
        kind = 1;
        items = item;
    }
}
