/*
 * Builds a name-to-item map from an item list in list order, or uses an empty map when no list is
 * given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NameIndexedMap {
   public static final NameIndexedMap EMPTY = new NameIndexedMap(null);
   public final Map entries;

   public NameIndexedMap(NamedItemList list) {
      Map map = null;
      if (list != null) {
         ArrayList items = list.items;
         int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(items, 10));
         int initialCapacity = capacity < 16 ? 16 : capacity;
         // Capacity comes from the list size via mapCapacity and is never below 16.
         map = new LinkedHashMap<>(initialCapacity);
         // Index every item by its name, keeping insertion order
         for (Object item : items) {
            String name = ((ItemCatalog) item).name;
            if (name == null) {
               Objects2.throwUninitialized("name");
               throw null;
            }
            // A duplicate name replaces the earlier item but keeps that item's original position
            // in iteration order.
            map.put(name, item);
         }
      }
      this.entries = map == null ? EmptyMapImpl.INSTANCE : map;
   }
}
