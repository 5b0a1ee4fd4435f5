/*
 * A set view over a KeyIndexMap's keys: size and contains delegate to the backing map, and
 * iteration walks it with a SlotCursor that also receives source.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView2 extends BaseSet implements Set, Collection, CollectionMarker {
    public static final KeySetView2 EMPTY;
    public final Object source;
    public final Object fallback;
    public final KeyIndexMap backing;


    static {
        Object sentinel, fallback;
        // The shared EMPTY view uses the same end marker for source and fallback over the empty
        // map.
        fallback =  sentinel = Marker.END;
        EMPTY = new KeySetView2(sentinel, fallback, KeyIndexMap.EMPTY);
    }

    public KeySetView2(Object target, Object fallback, KeyIndexMap mimePairs) {
        this.source = target;
        this.fallback = fallback;
        this.backing = mimePairs;
    }

    @Override
    public final int getSize() {
        return this.backing.size;
    }

    @Override
    public final boolean contains(Object target) {
        return this.backing.containsKey(target);
    }

    @Override
    public final Iterator iterator() {
        return new SlotCursor(this.source, this.backing);
    }
}
