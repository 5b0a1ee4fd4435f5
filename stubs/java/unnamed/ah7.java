// Stand-in for R8-renamed internals of Guava that merged program code reads (not served under this name).
package unnamed;

import java.util.Iterator;
import java.util.List;

/** The parts of a split sequence, one at a time. */
public class ah7 implements Iterator {
    private final Iterator parts;

    public ah7(final List parts) {
        this.parts = parts.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.parts.hasNext();
    }

    @Override
    public Object next() {
        return this.parts.next();
    }
}
