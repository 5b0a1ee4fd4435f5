// Stand-in for R8-renamed internals of androidx.room (not served under this name): only the shape its callers use.
package unnamed;

/** Forwards the names of changed tables to a collector. */
public final class TableChangeCollector {
    public TableChangeCollector(Object changed, ValueCollector collector, String[] tableNames, int[] tableIds) {
    }
}
