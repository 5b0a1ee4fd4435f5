/*
 * Represents an always-empty indexed list: size is 0, get returns null, iteration yields nothing,
 * and unsupportedSet ends by throwing IllegalStateException.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractIndexedList implements Iterable, MappedMarker {
    public int size() {
        return 0;
    }

    public void unsupportedSet(int index, ListItem element) {
        Void unused = (Void) (Object) element;
        throw new IllegalStateException();
    }

    public Object get(int index) {
        return null;
    }

    @Override
    public Iterator iterator() {
        return new EmptyIterator();
    }
}
