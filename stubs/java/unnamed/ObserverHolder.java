// Stand-in for R8-renamed internals of androidx navigation (the fragment navigator's view-lifecycle observer factory) that merged program code reads (not served under this name).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObserverHolder {
    /** Builds the lifecycle observer for one back-stack entry. */
    public final Function1 factory;

    public ObserverHolder(Function1 factory) {
        this.factory = factory;
    }
}
