// Stand-in for io.sentry.protocol.i0 (R8-renamed User of the Sentry SDK build, not served here).
package io.sentry.protocol;

import java.util.Map;

public final class i0 {
    /** Email. */
    public String s;
    /** Id. */
    public String t;
    /** Username. */
    public String u;
    /** Extra data. */
    public Map<String, String> y;
}
