// Stand-in for R8-renamed internals of a library the dead case came from (not served under this name): only the shape its callers use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Listeners (Function1) run under LOCK. */
public final class ScopeListeners {
    public static final Object LOCK = new Object();
    public static final List listeners = new ArrayList();

    private ScopeListeners() {
    }
}
