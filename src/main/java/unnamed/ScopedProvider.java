package unnamed;

public interface ScopedProvider extends BaseProvider {
    /**
     * A BaseProvider that also exposes its ProviderDelegate.
     */
    ProviderDelegate getDelegate();
}
