// Stand-in for R8-renamed internals of androidx.collection/compose runtime (not served under this name): only the shape its callers use.
package unnamed;

/** A mutable view over an ordered scatter set. */
public class OrderedSetView {
    public Object backing;

    public boolean remove(Object element) {
        throw new UnsupportedOperationException("androidx.collection internal");
    }
}
