/*
 * Backs a growable list of longs with an array whose first count slots hold the entries.
 */
package unnamed;

import java.util.Arrays;

public final class LongList extends PrimitiveArrayBuilder {
    public long[] values;
    public int count;

    @Override
    public void ensureCapacity(int capacity) {
        // Grows to the larger of double the length and the request. An array of length 4 asked for
        // 5 becomes 8, and asked for 20 becomes 20.
        if (values.length < capacity) {
            var c = values.length * 2;
            values = Arrays.copyOf(values, capacity < c ? c : capacity);
        }
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public Object toArray() {
        return Arrays.copyOf(values, count);
    }
}
