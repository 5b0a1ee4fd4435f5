// Stand-in for io.sentry.util.b (R8-renamed collection helpers of the Sentry SDK build, not served here).
package io.sentry.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b {
    private b() {
    }

    /** A concurrent copy of map, or null for null. */
    public static <K, V> Map<K, V> r(Map<K, V> map) {
        return map == null ? null : new ConcurrentHashMap<>(map);
    }
}
