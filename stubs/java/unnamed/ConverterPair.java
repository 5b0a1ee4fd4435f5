// Stand-in for R8-renamed internals of Compose UI that merged program code reads (not served under this name).
package unnamed;

import androidx.collection.LongSparseArray;

/** The pointer changes of one event, keyed by pointer id, with the event they came from. */
public final class ConverterPair {
    public final LongSparseArray changes;
    public final Object event;

    public ConverterPair(LongSparseArray changes, Object event) {
        this.changes = changes;
        this.event = event;
    }
}
