// Stand-in for R8-renamed internals of compose-runtime's persistent hash map (not served under this name): only the shape its callers use.
package unnamed;

import java.util.Iterator;

public final class EntryIterator implements Iterator {
    public final Table root;
    public final Cursor[] path;

    public EntryIterator(Table root, Cursor[] path) {
        this.root = root;
        this.path = path;
    }

    @Override
    public boolean hasNext() {
        throw new UnsupportedOperationException("compose-runtime internal");
    }

    @Override
    public Object next() {
        throw new UnsupportedOperationException("compose-runtime internal");
    }
}
