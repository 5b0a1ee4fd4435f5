/*
 * Enumerates class kinds, each with a byte id, and builds BY_ID as a lookup from the id back to
 * its constant.
 */
package unnamed;

import java.util.LinkedHashMap;

public enum KotlinClassKind {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);

    public static final DurationInfinity FACTORY = new DurationInfinity();
    public static final LinkedHashMap BY_ID;
    public final byte id;

    static {
        KotlinClassKind[] kinds = values();
        int capacity = MapUtils.mapCapacity(kinds.length);
        // The map starts with no fewer than 16 slots.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        for (KotlinClassKind kind : kinds) {
            // Keys are boxed as Integer, not Byte, so a lookup must pass an int-boxed id.
            map.put((int) kind.id, kind);
        }
        BY_ID = map;
    }

    KotlinClassKind(int i) {
        this.id = (byte) i;
    }
}
