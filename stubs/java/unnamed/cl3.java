// Stand-in for R8-renamed internals of Health Connect (not served under this name): only the shape its callers use.
package unnamed;

import java.time.Instant;

/** A time range from a to b. */
public class cl3 {
    public final Instant a;
    public final Instant b;

    public cl3(Instant a, Instant b) {
        this.a = a;
        this.b = b;
    }
}
