/*
 * Creates one StateRegistry per instance, keyed to this class, and always returns that same
 * registry.
 */
package unnamed;

public final class StateOwner implements StateOwnerBase {
    public final StateRegistry registry;

    {
        registry = new StateRegistry(ServiceHolder.impl.forClass(StateOwner.class));
    }

    @Override
    public final StateRegistry getRegistry() {
        return this.registry;
    }
}
