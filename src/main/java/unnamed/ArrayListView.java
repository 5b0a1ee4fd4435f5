/*
 * Wraps an existing ArrayList as a MutableListBase. Size, get, set, add, removeAt and clear all
 * work on the wrapped list, and each index is first passed through CollectionUtils. The three
 * iterator methods each return a ListViewIterator over this view. The constructor stores the given
 * list reference, so changes made through the view show up in that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ArrayListView extends MutableListBase {
    /**
     * The backing list: every read and write below goes straight to it.
     */
    public final ArrayList items;

    @Override
    public final int getSize() {
        return this.items.size();
    }

    public ArrayListView(ArrayList items) {
        super(0);
        this.items = items;
    }

    @Override
    public final Object removeAt(int index) {
        return this.items.remove(CollectionUtils.toElementIndex(index, this));
    }

    @Override
    public final void add(int index, Object obj) {
        // Insertion converts the index with toPositionIndex, while get, set and removeAt use
        // toElementIndex.
        this.items.add(CollectionUtils.toPositionIndex(index, this), obj);
    }

    @Override
    public final void clear() {
        this.items.clear();
    }

    @Override
    public final Object get(int index) {
        return this.items.get(CollectionUtils.toElementIndex(index, this));
    }

    @Override
    public final Iterator iterator() {
        return new ListViewIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ListViewIterator(this, 0);
    }

    @Override
    public final Object set(int index, Object obj) {
        return this.items.set(CollectionUtils.toElementIndex(index, this), obj);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ListViewIterator(this, index);
    }
}
