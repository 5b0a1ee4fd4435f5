// Stand-in for io.sentry.k1 (R8-renamed scope of the Sentry SDK build, not served here):
// keeps what a callback puts on it; nothing is sent.
package io.sentry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class k1 {
    public final Map<String, String> tags = new LinkedHashMap<>();
    public final Map<String, String> extras = new LinkedHashMap<>();
    public final List<a> attachments = new ArrayList<>();
    public w1 transaction;

    /** Adds an attachment. */
    public void n(a attachment) {
        attachments.add(attachment);
    }

    /** Sets a tag. */
    public void r(String key, String value) {
        tags.put(key, value);
    }

    /** Clears the transaction. */
    public void v() {
        transaction = null;
    }

    public void setExtra(String key, String value) {
        extras.put(key, value);
    }

    @Override
    public String toString() {
        return "tags=" + tags + " extras=" + extras.keySet() + " attachments=" + attachments.size();
    }
}
