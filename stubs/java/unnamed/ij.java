// Stand-in for R8-renamed internals of androidx.savedstate that merged program code reads (not served under this name).
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Records, for a registry, the names of the classes to create again after recreation. */
public class ij {
    public final Object a;
    public final Set b = new LinkedHashSet();

    public ij(final Object registry) {
        this.a = registry;
    }
}
