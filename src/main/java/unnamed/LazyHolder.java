/*
 * Holds the given AppComponentModule and a cached provider built from a new LifecycleProvider;
 * self points back at this same instance.
 */
package unnamed;

public final class LazyHolder implements ComponentHolder, EntryPointSource, RetainedLifecycleOwner {
    public final LazyHolder self = this;
    public final Provider2 lazyValue;
    public final AppComponentModule viewModel;

    public LazyHolder(AppComponentModule viewModel) {
        this.viewModel = viewModel;
        this.lazyValue = ScopedProviders.cached(new LifecycleProvider());
    }

}
