/*
 * Iterates an ObjectArrayList2's backing array and skips null slots. index starts at -1, so the
 * first computeNext call checks slot 0, and each later call resumes after the last value returned.
 */
package unnamed;

public final class ArrayIterator extends LookaheadIterator {
    public final ObjectArrayList2 array;
    public int index;

    public ArrayIterator(ObjectArrayList2 array) {
        this.array = array;
        this.index = -1;
    }

    // Advances to the next non-null element; state 2 marks the end, state 1 a ready value.
    @Override
    public final void computeNext() {
        int index;
        int size;
        Object[] objArr;
        do {
            index = this.index + 1;
            this.index = index;
            // The elements array is read again on each pass, so a backing array replaced during
            // the scan is picked up.
            objArr = this.array.elements;
            size = objArr.length;
        } while (index < size && objArr[index] == null);
        if (this.index >= size) {
            this.state = 2;
            return;
        }
        Object[] objArr2 = this.array.elements;
        Object obj = objArr2[this.index];
        obj.getClass();
        this.nextValue = obj;
        this.state = 1;
    }
}
