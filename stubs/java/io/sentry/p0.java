// Stand-in for io.sentry.p0 (R8-renamed Hint of the Sentry SDK build, not served here).
package io.sentry;

import java.util.HashMap;
import java.util.Map;

public class p0 {
    private final Map<String, Object> values = new HashMap<>();

    /** The value stored under name, or null. */
    public Object b(String name) {
        return values.get(name);
    }
}
