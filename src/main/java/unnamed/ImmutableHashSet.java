/*
 * Immutable set that keeps its elements in an array and looks them up in a separate
 * open-addressing table using linear probing; the hash code is computed elsewhere and passed in.
 * size, copying and the r79 view all read the first count entries of elements, while contains
 * reads only the table.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableHashSet extends a89 {

    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ImmutableHashSet EMPTY =
            new ImmutableHashSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);

    public final transient Object[] elements;
    public final transient int hashCodeValue;

    /**
     * mask must keep every probed index inside table, and table must contain at least one null
     * slot, because contains stops only on a match or a null.
     */
    public final transient Object[] table;

    public final transient int mask;

    public final transient int count;

    public ImmutableHashSet(
            int hashCodeValue, int mask, int count,
            Object[] elements, Object[] table
    ) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.table = table;
        this.mask = mask;
        this.count = count;
    }

    @Override
    public final int a(Object[] dest) {
        Object[] src = this.elements;
        int len = this.count;
        System.arraycopy(src, 0, dest, 0, len);
        return len;
    }

    @Override
    public final boolean contains(Object o) {
        // A null argument and a zero-length table, as in EMPTY, both return false without probing.
        if (o != null && this.table.length != 0) {
            int h = ao4.N(o.hashCode());
            // Linear probing until a match or an empty slot
            while (true) {
                int i = h & this.mask;
                Object candidate = this.table[i];

                if (candidate == null)
                    return false;
                if (candidate.equals(o))
                    return true;

                // Wrap-around comes from the mask: with mask 7, probing that leaves slot 7
                // continues at 8 & 7 = 0.
                h = i + 1;
            }
        }
        return false;
    }

    @Override
    public final int d() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final Iterator iterator() {
        return g().listIterator(0);
    }

    @Override
    public final Object[] j() {
        return this.elements;
    }

    @Override
    public final int c() {
        return this.count;
    }

    @Override
    public final r79 l() {
        return r79.l(this.count, this.elements);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
