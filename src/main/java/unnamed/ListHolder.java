/*
 * State owner holding an ArrayList that starts empty; every instance reports the same static
 * StateRegistry, built from a class reference to ListHolder.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder implements StateOwnerBase {
    public static final StateRegistry descriptor = new StateRegistry(ServiceHolder.impl.createClassReference(ListHolder.class));
    public final ArrayList items = new ArrayList(0);

    @Override // unnamed.StateOwnerBase
    public final StateRegistry getRegistry() {
        return descriptor;
    }
}
