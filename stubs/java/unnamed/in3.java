// Stand-in for R8-renamed internals of Health Connect (not served under this name): only the shape its callers use.
package unnamed;

import java.time.Instant;

/** A record over an interval (b start, e end). */
public interface in3 extends ye6 {
    Instant b();

    Instant e();
}
