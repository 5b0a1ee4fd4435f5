/*
 * Exposes the slice [start, end) of an int array as a fixed-size List of Integer without copying
 * it: reads and set work directly on the shared array, and subList builds another view over the
 * same array with shifted bounds. The code assumes a slice is never empty: isEmpty always answers
 * false and toString reads data[start] before any bounds test, which is why subList returns
 * Collections.EMPTY_LIST for an empty range instead of a new instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayList2 extends AbstractList implements RandomAccess, Serializable {
    /**
     * The constructor stores this array reference as given, so every subList view shares it and
     * writes through set are visible to all of them.
     */
    public final int[] data;
    public final int start;
    public final int end;

    /**
     * No bounds check here: callers must pass start < end inside data, since isEmpty and toString
     * rely on a non-empty slice.
     */
    public IntArrayList2(final int start, final int end, final int[] data) {

        this.data = data;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean contains(Object element) {
        // Linear scan; any argument that is not an Integer, including null, gives false.
        int n = -1;
        if (element instanceof Integer) {
            final int value = (Integer) element;
            for (int i = this.start; i < this.end; ++i) {
                if (this.data[i] == value) {
                    n = i;
                    break;
                }
            }
        }
        return n != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Lists of other types fall back to AbstractList's element-by-element comparison.
        if (!(other instanceof IntArrayList2)) {
            return super.equals(other);
        }
        final IntArrayList2 intList = (IntArrayList2) other;
        final int n = this.size();
        if (intList.size() != n) {
            return false;
        }
        for (int i = 0; i < n; ++i) {
            // Each side is offset by its own start, so views at different positions compare by
            // content alone.
            if (this.data[this.start + i] != intList.data[intList.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(int index) {
        // The index is checked against size before start is added, so it cannot reach cells
        // outside the slice.
        MiscUtilKt.checkIndexInSize(index, this.size());
        return this.data[this.start + index];
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = this.start; i < this.end; ++i) {
            // Same formula as List.hashCode, because an Integer hashes to its own value, so it
            // agrees with equal lists of other types; e.g. [1, 2] gives (31*1+1)*31+2 = 994.
            result = 31 * result + this.data[i];
        }
        return result;
    }

    @Override
    public int indexOf(Object element) {
        int n = -1;
        if (element instanceof Integer) {
            final int value = (Integer) element;
            for (int i = this.start; i < this.end; ++i) {
                if (this.data[i] == value) {
                    n = i;
                    break;
                }
            }
        }
        // Turns the absolute array position into a list index, e.g. start 3 and a match at data[5]
        // gives 2.
        if (n >= 0) {
            n -= this.start;
        } else {
            n = -1;
        }
        return n;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int lastIndexOf(Object element) {
        int n = -1;
        if (element instanceof Integer) {
            final int value = (Integer) element;
            // Scans from the end backwards so the first hit is the last occurrence.
            for (int i = this.end - 1; i >= this.start; --i) {
                if (this.data[i] == value) {
                    n = i;
                    break;
                }
            }
        }
        if (n >= 0) {
            n -= this.start;
        } else {
            n = -1;
        }
        return n;
    }

    @Override
    public Object set(final int index, final Object element) {
        MiscUtilKt.checkIndexInSize(index, this.size());
        final int n = this.start + index;
        final int[] data = this.data;
        final int n2 = data[n];
        // element must be a non-null Integer, since null fails when unboxed; the old value is
        // returned boxed.
        final Integer n3 = (Integer) element;
        data[n] = n3;
        return n2;
    }

    @Override
    public int size() {
        return this.end - this.start;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view's size and then shifted by start, so nested views
        // index into the same array.
        MiscUtilKt.checkPositionIndexes(fromIndex, toIndex, this.size());
        List list;
        if (fromIndex == toIndex) {
            list = Collections.EMPTY_LIST;
        } else {
            list = new IntArrayList2(this.start + fromIndex, this.start + toIndex, this.data);
        }
        return list;
    }

    @Override
    public String toString() {
        // Five characters per element is only a starting capacity; the builder grows as needed.
        final StringBuilder sb = new StringBuilder(this.size() * 5);
        sb.append('[');
        final int[] data = this.data;
        int start;
        for (start = this.start, sb.append(data[start]), ++start; start < this.end; ++start) {
            sb.append(", ");
            sb.append(this.data[start]);
        }
        sb.append(']');
        return sb.toString();
    }
}
