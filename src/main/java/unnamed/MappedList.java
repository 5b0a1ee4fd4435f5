/*
 * Exposes a source list through transform. Size, emptiness, indexing and removals go straight to
 * the source. transform.apply runs on every element read or removed, with no caching.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

// Read-through view of a list whose elements are passed through a mapping function.
public final class MappedList extends AbstractList implements RandomAccess, Serializable {
    public final List source;
    public final MappingFunction transform;

    /**
     * Only source is null-checked; transform is stored as given.
     */
    public MappedList(List source, MappingFunction transform) {
        source.getClass();
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Object get(int index) {
        Object source = this.source.get(index);
        return this.transform.apply(source);
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        // Iteration wraps the source's own iterator starting at position i, so it reflects the
        // source's current contents.
        return new MappedListIterator(this, this.source.listIterator(i), (byte) 0);
    }

    @Override
    public final Object remove(int i) {
        Object remove = this.source.remove(i);
        // The element is removed from the source first, and the caller receives its mapped form.
        return this.transform.apply(remove);
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Clearing the sublist removes source indices from i inclusive to i2 exclusive in one
        // call.
        this.source.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
