/*
 * A Set view of a map's entries, backed by one of four map classes chosen by kind: 0 ContainerMap,
 * 1 ValueMap, 2 oc7, 3 EntryMap. Every method switches on kind and casts the map, so kind must
 * match the map's real class or a ClassCastException follows. add, remove and clear write through
 * to the backing map. For kind 0, contains, add, remove and clear use the AbstractSet defaults.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySetView extends AbstractSet {
  /**
   * A value above 3 acts as EntryMap in iterator and size, but falls to the AbstractSet defaults
   * in contains, add, remove and clear.
   */
  public final byte kind;
  public final Map map;

  public MapEntrySetView(Map map, byte kind) {
    super();
    this.kind = kind;
    this.map = map;
  }

  @Override
  public Iterator iterator() {
    Iterator iterator = null;
    switch (this.kind) {
      case 0:
        iterator = new ContainerEntryIterator((ContainerMap) this.map);
        break;
      case 1:
        // EntryIterator receives a mode byte one less than kind: 0 for ValueMap, 1 for oc7, 2 for
        // EntryMap.
        iterator = new EntryIterator((ValueMap) this.map, (byte) 0);
        break;
      case 2:
        iterator = new EntryIterator((oc7) this.map, (byte) 1);
        break;
      default:
        iterator = new EntryIterator((EntryMap) this.map, (byte) 2);
    }
    return iterator;
  }

  @Override
  public final int size() {
    int s = 0;
    switch (this.kind) {
      case 0:
        // ContainerMap's size is read directly from its count field.
        s = ((ContainerMap) this.map).count;
        break;
      case 1:
        s = ((ValueMap) this.map).size();
        break;
      case 2:
        s = ((oc7) this.map).size();
        break;
      default:
        s = ((EntryMap) this.map).size();
    }
    return s;
  }

  @Override
  public boolean contains(Object o) {
    boolean found = false;
    switch (this.kind) {
      case 1:
        {
          final Map.Entry e = (Map.Entry) o;
          Object value = ((ValueMap) this.map).get(e.getKey());
          Object value2 = e.getValue();
          // A null stored value matches only when the entry's value is null and the key is
          // present. Example: with {a→null}, the entry (a, null) is contained but (b, null) is
          // not.
          found = (value != null ? value.equals(value2) : value2 == null && this.map.containsKey(e.getKey()));
        }
        break;
      case 2:
        {
          final Map.Entry e = (Map.Entry) o;
          Object value = ((oc7) this.map).get(e.getKey());
          Object value2 = e.getValue();
          found = (value != null ? value.equals(value2) : value2 == null && this.map.containsKey(e.getKey()));
        }
        break;
      case 3:
        {
          final Map.Entry e = (Map.Entry) o;
          Object value = ((EntryMap) this.map).get(e.getKey());
          Object value2 = e.getValue();
          found = (value != null ? value.equals(value2) : value2 == null && this.map.containsKey(e.getKey()));
        }
        break;
      default:
        found = super.contains(o);
    }
    return found;
  }

  @Override
  public boolean add(Object o) {
    boolean added = false;
    switch (this.kind) {
      case 1:
        {
          final Map.Entry e = (Map.Entry) o;
          // Inserts only when the exact key-value pair is absent, so adding a pair that is already
          // present returns false. The key is cast to Comparable, so keys must implement it.
          if (!this.contains(e)) {
            ((ValueMap) this.map).putEntry((Comparable) e.getKey(), e.getValue());
            added = true;
          }
        }
        break;
      case 2:
        {
          final Map.Entry e = (Map.Entry) o;
          if (!this.contains(e)) {
            ((oc7) this.map).e((Comparable) e.getKey(), e.getValue());
            added = true;
          }
        }
        break;
      case 3:
        {
          final Map.Entry e = (Map.Entry) o;
          if (!this.contains(e)) {
            ((EntryMap) this.map).putEntry((Comparable) e.getKey(), e.getValue());
            added = true;
          }
        }
        break;
      default:
        // AbstractCollection.add throws UnsupportedOperationException, so entries cannot be added
        // to a kind 0 set.
        added = super.add(o);
    }
    return added;
  }

  @Override
  public boolean remove(Object o) {
    boolean removed = false;
    switch (this.kind) {
      case 1:
        {
          final Map.Entry e = (Map.Entry) o;
          // The whole entry must match before the key is removed, so an entry with the right key
          // but a different value leaves the map unchanged.
          if (this.contains(e)) {
            ((ValueMap) this.map).remove(e.getKey());
            removed = true;
          }
        }
        break;
      case 2:
        {
          final Map.Entry e = (Map.Entry) o;
          if (this.contains(e)) {
            ((oc7) this.map).remove(e.getKey());
            removed = true;
          }
        }
        break;
      case 3:
        {
          final Map.Entry e = (Map.Entry) o;
          if (this.contains(e)) {
            ((EntryMap) this.map).remove(e.getKey());
            removed = true;
          }
        }
        break;
      default:
        removed = super.remove(o);
    }
    return removed;
  }

  @Override
  public void clear() {
    switch (this.kind) {
      case 1:
        ((ValueMap) this.map).clear();
        break;
      case 2:
        ((oc7) this.map).clear();
        break;
      case 3:
        ((EntryMap) this.map).clear();
        break;
      default:
        // For kind 0, AbstractCollection.clear removes each element through the
        // ContainerEntryIterator's remove.
        super.clear();
    }
  }
}
