// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the scope of one report: tags, extras and attachments it carries.
package io.sentry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class k1 {
    public final Map<String, String> tags = new HashMap<>();
    public final Map<String, String> extras = new HashMap<>();
    public final List<a> attachments = new ArrayList<>();
    public Object transaction;

    public void n(a attachment) {
        attachments.add(attachment);
    }

    public void r(String key, String value) {
        tags.put(key, value);
    }

    public void setExtra(String key, String value) {
        extras.put(key, value);
    }

    /** Clears the scope's transaction. */
    public void v() {
        transaction = null;
    }
}
