// Stand-in for R8-renamed internals of androidx.collection/compose runtime (not served under this name): only the shape its callers use.
package unnamed;

/** An ordered scatter set's slots: elements, the packed predecessor/successor links and the first slot. */
public class OrderedScatterSet {
    public Object[] elements;
    public long[] links;
    public int head;
}
