// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// collection helpers.
package io.sentry.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b {
    private b() {}

    /** A concurrent copy of the map. */
    public static <K, V> Map<K, V> r(Map<K, V> map) {
        return new ConcurrentHashMap<>(map);
    }
}
