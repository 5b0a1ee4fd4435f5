/*
 * Sorted map that keeps up to maxSize of its smallest keys in a sorted list of SmallMapEntry and
 * the rest in a TreeMap, so every list key is below every overflow key. Lookups binary search the
 * list, then fall back to the overflow map. Puts insert into the list and spill its last entry
 * into the overflow when it is full. Removing from the list pulls the smallest overflow entry back
 * in, so the list stays full whenever the overflow is non-empty. Both parts start as shared empty
 * collections and become an ArrayList or TreeMap on first write. put, remove, clear and
 * overflowMap call ensureMutable, which rejects them once immutable is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    public final byte maxSize;

    public List entries;
    public Map overflow;
    public boolean immutable;

    public volatile MapEntrySetView entrySetCache;

    public SmallSortedMap(int maxArraySize) {
        // Stored as a byte, so only sizes up to 127 keep their value.
        this.maxSize = (byte) maxArraySize;
        entries = Collections.emptyList();
        overflow = Collections.emptyMap();
    }

    public static final int EMPTY_SIZE = 0;

    // Index of the key in the array part, or -(insertion point + 1) when it is not there.
    public int binarySearch(Comparable comparable) {
        int low = 0;
        int high = entries.size() - 1;
        // The last key is checked first, so keys added in ascending order cost one comparison.
        // With three entries and a larger key, high = 2 and the result is -4, meaning insertion
        // point 3.
        if (high >= 0) {
            int cmpResult = comparable.compareTo(((SmallMapEntry) entries.get(high)).key);
            if (cmpResult > 0) {
                return -(high + 2);
            } else if (cmpResult == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmpResult = comparable.compareTo(((SmallMapEntry) entries.get(mid)).key);
            if (cmpResult < 0) {
                high = mid - 1;
            } else if (cmpResult > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        // low is where the key would go; the +1 keeps insertion point 0 negative.
        return -(low + 1);
    }

    public void ensureMutable() {
        if (immutable)
            MultiTypeDispatcher.throwUnsupported();
    }

    public Iterable overflowEntries() {
        return this.overflow.isEmpty() ? EmptyIterable.INSTANCE : this.overflow.entrySet();
    }

    @Override
    public void clear() {
        ensureMutable();
        if (!entries.isEmpty())
            entries.clear();
        if (!overflow.isEmpty())
            overflow.clear();
    }

    @Override
    public boolean containsKey(Object k) {
        Comparable comparable = (Comparable) k;
        return (binarySearch(comparable) >= 0) || overflow.containsKey(comparable);
    }

    public SortedMap overflowMap() {
        ensureMutable();
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            overflow = new TreeMap();
        }
        return (SortedMap) overflow;
    }

    public Object putInternal(Comparable comparable, Object value) {
        ensureMutable();
        int index = binarySearch(comparable);
        if (index >= 0)
            return ((SmallMapEntry) entries.get(index)).setValue(value);
        ensureMutable();
        // Swaps the shared empty list for an ArrayList sized maxSize on the first insert.
        if (entries.isEmpty() && !(entries instanceof ArrayList)) {
            entries = new ArrayList(maxSize);
        }
        // insertion point within the array part
        int searchId = -(index + 1);

        // Example: with maxSize 8, a full list and a key above all eight, searchId is 8, so the
        // entry goes straight to the overflow.
        if (searchId >= maxSize)
            return overflowMap().put(comparable, value);
        else {
            // a full array pushes its last entry into the overflow map
            if (entries.size() == maxSize) {
                // Overflow keys stay above list keys because the evicted entry was the largest in
                // the list.
                SmallMapEntry last = (SmallMapEntry) entries.remove(maxSize - 1);
                overflowMap().put(last.key, last.value);
            }
            entries.add(searchId, new SmallMapEntry(this, comparable, value));
            return null;
        }
    }

    @Override
    public Set entrySet() {
        return entrySetCache == null ? (entrySetCache = new MapEntrySetView(this, (byte) 2)) : entrySetCache;
    }

    public Object removeArrayEntry(int index) {
        ensureMutable();
        Object prev = ((SmallMapEntry) entries.remove(index)).value;
        if (!overflow.isEmpty()) {
            // refill the array part with the smallest overflow entry
            Iterator iterator = overflowMap().entrySet().iterator();
            // The first TreeMap entry has the smallest overflow key, which is above every list
            // key, so appending it keeps the list sorted.
            Map.Entry e = (Map.Entry) iterator.next();
            entries.add(new SmallMapEntry(this, (Comparable) e.getKey(), e.getValue()));
            iterator.remove();
        }
        return prev;
    }

    @Override
    public Object get(Object k) {
        Comparable comparable = (Comparable) k;
        int index = binarySearch(comparable);
        return index >= 0 ? ((SmallMapEntry) entries.get(index)).value : overflow.get(comparable);
    }

    @Override
    public Object put(Object k, Object v) {
        // Keys must be FieldDescriptorKey; any other type fails the cast.
        return putInternal((FieldDescriptorKey) k, v);
    }

    @Override
    public Object remove(Object obj) {
        ensureMutable();
        Comparable k = (Comparable) obj;
        int index = binarySearch(k);
        if (index >= 0)
            return removeArrayEntry(index);
        else if (overflow.isEmpty())
            return null;
        else
            return overflow.remove(k);
    }

    @Override
    public int size() {
        int entriesSize = entries.size();
        int overflowSize = overflow.size();
        return entriesSize + overflowSize;
    }
}
