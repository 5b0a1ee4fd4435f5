/*
 * Presents a SortedMap's keys as a SortedSet. Ordering queries forward to the map, and range views
 * wrap the map's head, sub or tail map with the same owner, so they stay backed by the original
 * map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapKeySet extends AbstractMapView implements SortedSet
{
    public final ViewOwner owner;

    public SortedMapKeySet(ViewOwner owner, SortedMap map)
    {
        super(owner, map);
        this.owner = owner;
    }

    public SortedMap getMap()
    {
        return (SortedMap) map;
    }

    @Override
    public final Comparator comparator()
    {
        return this.getMap().comparator();
    }

    /**
     * On an empty map firstKey, like lastKey, throws NoSuchElementException.
     */
    @Override
    public final Object first()
    {
        return this.getMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toKey)
    {
        SortedMap headMap = this.getMap().headMap(toKey);
        return new SortedMapKeySet(this.owner, headMap);
    }

    @Override
    public final Object last()
    {
        return this.getMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromKey, Object toKey)
    {
        SortedMap subMap = this.getMap().subMap(fromKey, toKey);
        return new SortedMapKeySet(this.owner, subMap);
    }

    @Override
    public SortedSet tailSet(Object fromKey)
    {
        SortedMap tailMap = this.getMap().tailMap(fromKey);
        return new SortedMapKeySet(this.owner, tailMap);
    }
}
