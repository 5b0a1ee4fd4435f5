// Stand-in for R8-renamed internals of androidx.room (not served under this name): only the shape its callers use.
package unnamed;

/** The flow of table changes. */
public class TableChangeFlow {
    public Object collect(TableChangeCollector collector, Object continuation) {
        throw new UnsupportedOperationException("androidx.room internal");
    }
}
