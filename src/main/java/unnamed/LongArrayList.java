/*
 * Read-only view of the first size entries of a long array, with value-based equals, hashCode and
 * toString that ignore entries past size. The array is stored as given, so later writes to it show
 * through this list.
 */
package unnamed;

import java.io.Serializable;

public final class LongArrayList implements Serializable {
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0);
    public final long[] values;
    public final int size;

    public LongArrayList(long[] values, int size) {
        this.values = values;
        this.size = size;
    }

    /**
     * Bounds are checked against size, not the array length, so slots past size are unreachable.
     */
    public final long get(int index) {
        MiscUtilKt.checkIndexInSize(index, size);
        return values[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof LongArrayList) {
                LongArrayList otherList = (LongArrayList)other;
                if (size != otherList.size) {
                    return false;
                } else {
                    for(int i = 0; i < size; ++i) {
                        if (get(i) != otherList.get(i)) {
                            return false;
                        }
                    }
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for(int i = 0; i < size; ++i) {
            // Same scheme as List.hashCode with Long.hashCode per element: [1, 2] gives
            // 31*(31*1+1)+2 = 994.
            result = 31 * result + Long.hashCode(values[i]);
        }
        return result;
    }

    @Override
    public final String toString() {
        if (size == 0) {
            return "[]";
        } else {
            // Five characters per element is only an initial capacity; longer output still grows
            // the buffer.
            StringBuilder sb = new StringBuilder(size * 5);
            sb.append('[');
            sb.append(values[0]);
            for(int i = 1; i < size; ++i) {
                sb.append(", ");
                sb.append(values[i]);
            }
            sb.append(']');
            return sb.toString();
        }
    }
}
