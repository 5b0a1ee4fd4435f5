/*
 * Base for read-only random-access lists whose contents are reached through size() and get(i).
 * Every mutator throws UnsupportedOperationException, and copyOf refuses null elements, so lookups
 * treat null as never present. Empty results share ArrayImmutableList.EMPTY and one empty
 * iterator. Equality and hashing follow the java.util.List contract, so these lists compare equal
 * to any List with the same elements in the same order.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
    /**
     * A single shared iterator is handed out for every empty list.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(ArrayImmutableList.EMPTY, 0);

    /**
     * For a count of 0 the array is ignored and the shared EMPTY list is returned.
     */
    public static ArrayImmutableList asImmutableList(int i, Object[] objArr) {
        return i == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(i, objArr);
    }

    // Copies the array and rejects null elements.
    public static ArrayImmutableList copyOf(Object[] objArr) {
        if (objArr.length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        // Works on a copy, so later writes to the caller's array do not reach the list. On a null
        // it hands an "at index" message to io.sentry.m.l and returns null.
        Object[] objArr2 = (Object[]) objArr.clone();
        int length = objArr2.length;
        for (int i = 0; i < length; i++) {
            if (objArr2[i] == null) {
                io.sentry.m.l(TextConcat.concat(i, "at index "));
                return null;
            }
        }
        return asImmutableList(length, objArr2);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // Random-access lists are compared index by index. Other lists are walked in step
                // with an iterator, and the result is true only when both run out together.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!ObjectHelpers.equal(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                ImmutableListIterator listIterator = listIterator(0);
                Iterator it = list.iterator();
                do {
                    if (!listIterator.hasNext()) {
                        return !it.hasNext();
                    }
                } while (it.hasNext() && ObjectHelpers.equal(listIterator.next(), it.next()));
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Uses the List hash formula. For a list holding just "a", the hash is 31 × 1 + 97 =
            // 128. A null element would throw here.
            i = i * 31 + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public int indexOf(Object obj) {
        // Null is never found, which matches copyOf's refusal to store nulls.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        int size = size();
        // An index equal to size is allowed and places the iterator after the last element.
        if (i >= 0 && i <= size) {
            return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, i);
        }
        Failures.indexOutOfBounds(em4.badPositionIndex(i, size, "index"));
        return null;
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        em4.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        // A full-range request returns this list, and an empty range returns EMPTY. Otherwise the
        // result is a view with an offset and a length; for example, subList(1, 3) on five
        // elements gives offset 1 and length 2.
        return i3 == size() ? this : i3 == 0 ? ArrayImmutableList.EMPTY : new OffsetSubList(this, i, i3);
    }

    public ImmutableList(byte b) {
        super(b);
    }

    @Override
    public final ReadOnlyIterator j() {
        return listIterator(0);
    }

    public ImmutableList reverse() {
        // A list of zero or one element is its own reverse, so no wrapper is made.
        return size() <= 1 ? this : new ReversedImmutableList(this);
    }
}
