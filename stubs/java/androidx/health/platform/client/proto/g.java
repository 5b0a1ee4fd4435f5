// Stand-in for androidx.health.platform.client.proto.g (an R8-renamed generated message of the health
// connect client build, not served under this name): holds its repeated records.
package androidx.health.platform.client.proto;

import java.util.ArrayList;
import java.util.List;

public final class g extends o {
    public final List<Object> records = new ArrayList<>();

    /** Adds all records. */
    public void q(Iterable<?> values) {
        for (Object value : values) {
            records.add(value);
        }
    }
}
