/*
 * Immutable list over an object array whose first length slots hold the elements. Size, copying
 * and lookup all stop at length, and the offset into the backing array is always zero.
 */
package unnamed;

import java.util.Objects;

public final class ArrayImmutableList extends BaseImmutableList {

    /**
     * Shared empty instance with length 0, so size is 0 and copyInto copies nothing.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * The array is stored as given and length may be smaller than elements.length; slots past
     * length are ignored by every method here.
     */
    public ArrayImmutableList(int length, Object[] elements) {
        super((byte)1);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyInto(Object[] array) {
        Object[] elements = this.elements;
        int length = this.length;
        // The target must have room for length slots, or System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(elements, 0, array, 0, length);
        return length;
    }

    @Override
    public final int getInternalSize() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        // The bound passed is length, not elements.length, so slots beyond length are out of
        // range.
        LocationSource.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        // A null slot inside the range throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final Object[] getInternalArray() {
        // Returns the backing array itself, so readers must stop at getInternalSize().
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
