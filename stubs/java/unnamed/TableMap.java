// Stand-in for R8-renamed internals of compose-runtime's persistent hash map (not served under this name): only the shape its callers use.
package unnamed;

public final class TableMap {
    public Table table;
    public int size;

    public Object get(Object key) {
        throw new UnsupportedOperationException("compose-runtime internal");
    }

    public boolean containsKey(Object key) {
        throw new UnsupportedOperationException("compose-runtime internal");
    }
}
