/*
 * Pairs a map of entries with a list of items. EMPTY is built from the JDK's shared immutable
 * empty collections, so its contents cannot be changed.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Snapshot {
  public static final Snapshot EMPTY = new Snapshot(Collections.EMPTY_MAP, Collections.EMPTY_LIST);

  public final Map entries;
  public final List items;

  public Snapshot(Map map, List list) {
    entries = map;
    items = list;
  }
}
