// Stand-in for R8-renamed internals of kotlinx.serialization that merged program code reads (not served under this name).
package unnamed;

import java.util.Set;

/** A descriptor that keeps the set of its element names (b). */
public interface fg0 {
    Set<String> b();
}
