/*
 * Holds a mutable HolderScope, and getKey returns the same StateRegistry for every instance.
 */
package unnamed;

public final class ScopedHolder implements StateOwnerBase {
    public static final StateRegistry LOGGER = new StateRegistry(dj6.a.b(ScopedHolder.class));

    public HolderScope scope;

    @Override
    public final StateRegistry getKey() {
        return LOGGER;
    }

}
