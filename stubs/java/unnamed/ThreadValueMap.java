// Stand-in for R8-renamed internals of androidx.compose.runtime (not served here): the
// snapshot thread-local's copy-on-write map of thread ids to values, kept sorted by id.
package unnamed;

import java.util.Arrays;

public final class ThreadValueMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public ThreadValueMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /** The slot of thread id, or a negative number when the map has none. */
    public int indexOf(long id) {
        return Arrays.binarySearch(keys, 0, size, id);
    }

    /** A new map holding this one's entries and value under id. */
    public ThreadValueMap withValue(long id, Object value) {
        int index = indexOf(id);
        if (index >= 0) {
            Object[] newValues = Arrays.copyOf(values, size);
            newValues[index] = value;
            return new ThreadValueMap(size, Arrays.copyOf(keys, size), newValues);
        }
        int insert = -index - 1;
        long[] newKeys = new long[size + 1];
        Object[] newValues = new Object[size + 1];
        System.arraycopy(keys, 0, newKeys, 0, insert);
        System.arraycopy(values, 0, newValues, 0, insert);
        newKeys[insert] = id;
        newValues[insert] = value;
        System.arraycopy(keys, insert, newKeys, insert + 1, size - insert);
        System.arraycopy(values, insert, newValues, insert + 1, size - insert);
        return new ThreadValueMap(size + 1, newKeys, newValues);
    }
}
