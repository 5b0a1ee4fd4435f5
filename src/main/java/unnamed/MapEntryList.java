/*
 * Read-only list view of a map kept as parallel key and value lists, where index i pairs the i-th
 * key with the i-th value.
 */
package unnamed;

import java.util.AbstractMap;

  public final class MapEntryList extends UnmodifiableList {
    public final MapHolder map;
    public MapEntryList(MapHolder map) {
      super((byte) 1);
      this.map = map;
    }
    @Override
    public final int size() {
      return map.entries.values.size();
    }
    @Override
    public final Object get(int index) {
      MapEntryHolder entryHolder = this.map.entries;
      Object key = entryHolder.keys.elements.get(index);
      Object value = entryHolder.values.get(index);
      // A new immutable entry is built on each call, so no change can go through it back into the
      // map.
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }
  }
