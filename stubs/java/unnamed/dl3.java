// Stand-in for R8-renamed internals of Health Connect (not served under this name): only the shape its callers use.
package unnamed;

import java.time.Instant;

/** A record at one instant (a). */
public interface dl3 extends ye6 {
    Instant a();
}
