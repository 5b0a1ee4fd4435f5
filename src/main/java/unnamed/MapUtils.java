package unnamed;

import java.util.AbstractMap;

public final class MapUtils {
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
