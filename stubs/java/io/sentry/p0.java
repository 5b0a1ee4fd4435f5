// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the hint that comes with a breadcrumb.
package io.sentry;

import java.util.HashMap;
import java.util.Map;

public final class p0 {
    public final Map<String, Object> values = new HashMap<>();

    public Object b(String name) {
        return values.get(name);
    }
}
