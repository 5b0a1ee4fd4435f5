// Stand-in for R8-renamed internals of coil3 network (not served here) that merged program code reads.
package unnamed;

import java.util.List;
import java.util.Map;

/** Response headers: each name with its values (a). */
public final class ia5 {
    public final Map<String, List<String>> a;

    public ia5(final Map<String, List<String>> a) {
        this.a = a;
    }
}
