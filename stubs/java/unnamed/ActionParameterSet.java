// Stand-in for R8-renamed internals of androidx.glance (not served under this name): only the shape its callers use.
package unnamed;

import java.util.Map;

/** An action's parameters, by key. */
public class ActionParameterSet {
    public Map entries;
}
