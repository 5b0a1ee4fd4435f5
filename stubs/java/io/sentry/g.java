// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// a breadcrumb: its type and data.
package io.sentry;

import java.util.HashMap;
import java.util.Map;

public final class g {
    public String w;
    public final Map<String, Object> data = new HashMap<>();

    public void d(Object value, String key) {
        data.put(key, value);
    }
}
