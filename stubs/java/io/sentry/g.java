// Stand-in for io.sentry.g (R8-renamed Breadcrumb of the Sentry SDK build, not served here).
package io.sentry;

import java.util.LinkedHashMap;
import java.util.Map;

public class g {
    /** The breadcrumb's type, e.g. "http". */
    public String w;
    public final Map<String, Object> data = new LinkedHashMap<>();

    /** Puts a data value under key. */
    public void d(Object value, String key) {
        data.put(key, value);
    }
}
