// Stand-in for androidx.health.platform.client.proto.w (an R8-renamed generated message of the health
// connect client build, not served under this name): holds its records and sessions.
package androidx.health.platform.client.proto;

import java.util.ArrayList;
import java.util.List;

public final class w extends o {
    public final List<Object> records = new ArrayList<>();
    public final List<Object> sessions = new ArrayList<>();

    /** Adds all records. */
    public void r(Iterable<?> values) {
        for (Object value : values) {
            records.add(value);
        }
    }

    /** Adds all sessions. */
    public void q(Iterable<?> values) {
        for (Object value : values) {
            sessions.add(value);
        }
    }
}
