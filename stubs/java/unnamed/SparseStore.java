// Stand-in for R8-renamed internals of a library that merged program code reads (not served under
// this name): a sparse int-keyed store, built with an initial capacity.
package unnamed;

import android.util.SparseArray;

public class SparseStore extends SparseArray<Object> {
    public SparseStore(int initialCapacity) {
        super(initialCapacity);
    }
}
