// Stand-in for R8-renamed internals of androidx.room (not served under this name): only the shape its callers use.
package unnamed;

/** Counts observers per table; true when the set of observed tables changed. */
public class TableObserverCounter {
    public boolean onAdded(int[] tableIds) {
        throw new UnsupportedOperationException("androidx.room internal");
    }

    public boolean onRemoved(int[] tableIds) {
        throw new UnsupportedOperationException("androidx.room internal");
    }
}
