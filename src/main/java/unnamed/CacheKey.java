/*
 * Pairs a set of items with an optional Objects2 tag so the pair works as a value key. Two keys
 * are equal when their sets are equal and their tags match under Objects2.equal, and hashCode
 * mixes both; EMPTY holds an empty set and a null tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class CacheKey {
    public static final CacheKey EMPTY;
    public final Set items;
    public final Objects2 tag;

    static {
        Set copyToSet;
        copyToSet = CollectionUtils.copyToSet(new ArrayList());
        EMPTY = new CacheKey(copyToSet, null);
    }

    public CacheKey(Set set, Objects2 objects2) {
        this.items = set;
        this.tag = objects2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            CacheKey cacheKey = (CacheKey) obj;
            return cacheKey.items.equals(this.items) && Objects2.equal(cacheKey.tag, this.tag);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null tag adds 0, so an empty set (Set hash 0) with a null tag gives (0 + 1517) * 41 =
        // 62197.
        int hashCode = (this.items.hashCode() + 1517) * 41;
        Objects2 objects2 = this.tag;
        return hashCode + (objects2 != null ? objects2.hashCode() : 0);
    }
}
