// Stand-in for compose's private composition-local map (not served under this name): only the shape its callers use.
package unnamed;

import java.util.Map;

public class LocalMap {
    public Map entries;
}
