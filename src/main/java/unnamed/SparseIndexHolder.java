/*
 * Mutable holder of an int-keyed sparse map plus a last index that starts at -1.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseIndexHolder {

    public final SparseArray<Object> values = new SparseArray<>();
    public int lastIndex = -1;
}
