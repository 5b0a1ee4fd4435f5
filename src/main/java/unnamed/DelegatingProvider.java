/*
 * Exposes one ProviderFactory as both its provider type and its scoped provider, and as a
 * zero-argument function whose invoke returns the factory's get() result.
 */
package unnamed;

public final class DelegatingProvider extends BaseProvider implements ZeroArgFunction {
    public final ProviderFactory provider;

    public DelegatingProvider(ProviderFactory factory) {
        this.provider = factory;
    }

    @Override
    public final ProviderType getProviderType() {
        return this.provider;
    }

    @Override
    public final ScopedProvider getScopedProvider() {
        return this.provider;
    }

    @Override
    public final Object invoke() {
        return this.provider.get();
    }
}
