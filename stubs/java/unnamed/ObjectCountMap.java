// Stand-in for R8-renamed internals of androidx.collection/compose runtime (not served under this name): only the shape its callers use.
package unnamed;

/** An object-to-int map as the set walk uses it. */
public class ObjectCountMap {
    public int[] values;

    public void clear() {
        throw new UnsupportedOperationException("androidx.collection internal");
    }

    public int indexOf(Object key) {
        throw new UnsupportedOperationException("androidx.collection internal");
    }

    public void put(int value, Object key) {
        throw new UnsupportedOperationException("androidx.collection internal");
    }
}
