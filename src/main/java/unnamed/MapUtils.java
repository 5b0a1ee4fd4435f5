package unnamed;

import java.util.AbstractMap;
import java.util.Map;

import androidx.datastore.preferences.protobuf.MapFieldLite;

public final class MapUtils {
    /** The capacity a hash map needs to hold expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    /**
     * Returns the first map untouched when obj2 is empty. Otherwise it copies the first map if
     * immutable, then adds all of obj2.
     */
    public static MapFieldLite merge(Object obj, Object obj2) {
        MapFieldLite multiMapImpl = (MapFieldLite) obj;
        AbstractMap other = (MapFieldLite) obj2;
        if (!other.isEmpty()) {
            if (!multiMapImpl.isMutable()) {
                multiMapImpl = multiMapImpl.mutableCopy();
            }
            // putAll checks that the copy is mutable (the check itself is private).
            if (!other.isEmpty()) {
                multiMapImpl.putAll(other);
            }
        }
        return multiMapImpl;
    }

    /** The map's first key in iteration order, or null for an empty map. */
    public static Object firstKey(Map map) {
        return map.isEmpty() ? null : map.keySet().iterator().next();
    }
}
