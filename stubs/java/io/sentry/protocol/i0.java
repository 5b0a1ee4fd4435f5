// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the user that reports carry, under its renamed name.
package io.sentry.protocol;

import java.util.Map;

public final class i0 {
    public String s;
    public String t;
    public String u;
    public Map<String, String> y;
}
