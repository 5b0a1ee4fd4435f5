// Stand-in for R8-renamed internals of Health Connect (not served under this name): only the shape its callers use.
package unnamed;

import java.time.Instant;

/** One aggregation group (its holder and bucket start); b adds a record. */
public class ia {
    public ia(ha holder, Instant start) {
    }

    public void b(Object record) {
        throw new UnsupportedOperationException("health connect internal");
    }
}
