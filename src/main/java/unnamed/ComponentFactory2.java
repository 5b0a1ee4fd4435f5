package unnamed;

import javax.inject.Provider;

/**
 * The provider of one AppComponentModule binding, chosen by id; SwitchingProvider builds it, and
 * each get builds a new object.
 */
public final class ComponentFactory2 implements Provider {
    public final SwitchingProvider provider;

    public ComponentFactory2(AppComponentModule module, int id) {
        this.provider = new SwitchingProvider(module, id);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
