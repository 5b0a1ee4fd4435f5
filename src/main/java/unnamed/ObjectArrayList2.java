/*
 * Sparse object store indexed by position, backed by an array that grows on demand. size counts
 * the slots that were empty before a set, not the array length.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class ObjectArrayList2 extends IndexedStore {
    public Object[] elements = new Object[1];
    public int size;

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void set(int i, ArrayEntry value) {
        Object[] objArr = this.elements;
        if (objArr.length <= i) {
            int length = objArr.length;
            // Doubles the length until the index fits. For example, length 1 with i = 5 grows to
            // 2, 4, then 8.
            do {
                length *= 2;
            } while (length <= i);
            Object[] grown = Arrays.copyOf(this.elements, length);
            this.elements = grown;
            objArr = grown;
        }
        if (objArr[i] == null) {
            this.size++;
        }
        objArr[i] = value;
    }

    @Override
    public final Object get(int i) {
        return DateArrayUtils.getOrNull(i, this.elements);
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(this);
    }
}
