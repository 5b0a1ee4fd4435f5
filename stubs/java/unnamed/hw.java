// Stand-in for R8-renamed internals of Health Connect (not served under this name): only the shape its callers use.
package unnamed;

import java.time.Instant;

/** An aggregation builder: its time range (w), bucket step (u), record filter (t), group factory (v) and groups by bucket start (x). */
public class hw {
    public Object t;
    public Object u;
    public Object v;
    public Object w;
    public Object x;

    public Instant q(Instant time) {
        throw new UnsupportedOperationException("health connect internal");
    }
}
