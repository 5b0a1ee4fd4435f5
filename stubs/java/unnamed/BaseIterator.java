// Stand-in for R8-renamed internals of guava's unmodifiable iterator base (not served under this name): only the shape its callers use.
package unnamed;

import java.util.Iterator;

public abstract class BaseIterator implements Iterator {
    public BaseIterator(byte kind) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
