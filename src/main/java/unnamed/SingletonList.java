/*
 * A read-only sparse container holding one SlotValue at a fixed index. Its count is always 1, get
 * returns the element only for that index (for index 3, get(3) gives the element and get(0) null),
 * and put always throws IllegalStateException.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonList extends SparseValues {
    public final SlotValue element;
    public final int index;

    public SingletonList(int i, SlotValue ximForegroundValue) {
        this.element = ximForegroundValue;
        this.index = i;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void put(int i, SlotValue ximForegroundValue) {
        throw new IllegalStateException();
    }

    @Override
    public Object get(int i) {
        if (i == this.index) {
            return this.element;
        }
        return null;
    }

    @Override
    public Iterator iterator() {
        return new MultiIterator(this, (byte) 2);
    }
}
