package unnamed;

import java.util.AbstractMap;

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
    public static MultiMapImpl merge(Object obj, Object obj2) {
        MultiMapImpl multiMapImpl = (MultiMapImpl) obj;
        AbstractMap other = (MultiMapImpl) obj2;
        if (!other.isEmpty()) {
            if (!multiMapImpl.mutable) {
                multiMapImpl = multiMapImpl.mutableCopy();
            }
            multiMapImpl.checkMutable();
            if (!other.isEmpty()) {
                multiMapImpl.putAll(other);
            }
        }
        return multiMapImpl;
    }
}
