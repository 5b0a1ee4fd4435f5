/*
 * Presents a ContainerMap as a java.util.Set backed by it. Reads, removals, clear and iteration go
 * straight to the map, so a change made through either one shows in the other, while add and
 * addAll always throw UnsupportedOperationException. Membership uses the map's key lookup. The
 * index-based methods walk the container by position through elementAt, from 0 to size - 1.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView implements Set {
    public final ContainerMap map;

    public KeySetView(ContainerMap containerMap) {
        this.map = containerMap;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        ContainerMap containerMap = this.map;
        // Equal to any Set of the same size whose elements are all keys of the map; a
        // ClassCastException or NullPointerException from that check counts as not equal, as the
        // Set contract asks.
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    if (containerMap.size == set.size() && containerMap.containsAllKeys(set)) {
                        return true;
                    }
                } catch (ClassCastException | NullPointerException unused) {
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        Container container = this.map;
        int i = 0;
        // Sums element hashes with null counted as 0, which is the Set contract's formula, so the
        // result matches any equal Set whatever its order.
        for (int i2 = container.size - 1; i2 >= 0; i2--) {
            Object elementAt = container.elementAt(i2);
            i += elementAt == null ? 0 : elementAt.hashCode();
        }
        return i;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Set, java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        return new IndexedIterator(this.map, (byte) 0);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        Container container = this.map;
        // A negative index means the object was not found, and the set is left unchanged.
        int indexOf = container.indexOf(obj);
        if (indexOf >= 0) {
            container.removeAt(indexOf);
            return true;
        }
        return false;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllElements(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection collection) {
        Container container = this.map;
        int i = container.size;
        // Runs from the highest index down to 0; the result is true only when the size changed,
        // e.g. 5 elements with 2 missing from collection leave 3 and return true.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(container.elementAt(i2))) {
                container.removeAt(i2);
            }
        }
        return i != container.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.map.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        Container container = this.map;
        int i = container.size;
        // A too-small array is replaced by a new one of the same component type and exact size,
        // and the caller's array is then left untouched.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = container.elementAt(i2);
        }
        // When the array has room left, only the slot just after the last element is set to null,
        // as the Collection contract asks, e.g. size 3 in a length-5 array nulls index 3.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray() {
        Container container = this.map;
        int i = container.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = container.elementAt(i2);
        }
        return objArr;
    }
}
