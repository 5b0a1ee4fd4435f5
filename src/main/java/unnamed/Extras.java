/*
 * Value wrapper around a Map whose hashCode and string form come straight from the map, with
 * equality decided by comparing the two maps through Objects2.areEqual. EMPTY is one shared
 * instance over an empty map passed through coil3's toImmutableMap.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Extras {
    public static final Extras EMPTY;
    public final Map data;

    public Extras(Map map) {
        this.data = map;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Extras(data=" + this.data + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Extras)) {
            return false;
        }
        Extras extras = (Extras) other;
        if (!Objects2.areEqual(this.data, extras.data)) {
            return false;
        }

        return true;
    }

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        EMPTY = new Extras(coil3.util.Collections_jvmCommonKt.toImmutableMap(linkedHashMap));
    }
}
