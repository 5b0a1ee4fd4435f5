/*
 * A Provider that calls its factory on the first get, caches the result and drops the factory
 * afterwards.
 */
package unnamed;

import javax.inject.Provider;

public final class LazyValue implements Provider {
    /**
     * This sentinel marks "not computed yet", so a null result from the factory is still cached
     * and not recomputed.
     */
    public static final Object UNSET = new Object();
    public volatile ComponentFactory2 provider;
    public volatile Object value;

    public static Provider of(ComponentFactory2 factory) {
        LazyValue lazy = new LazyValue();
        lazy.value = UNSET;
        lazy.provider = factory;
        return lazy;
    }

    @Override
    public final Object get() {
        Object current = this.value;
        if (current == UNSET) {
            ComponentFactory2 factory = this.provider;
            // Another caller already resolved the value and cleared the factory.
            if (factory == null) {
                return this.value;
            }
            // The value is stored before the factory is cleared, so a caller who sees a null
            // factory can read the value.
            current = factory.get();
            this.value = current;
            this.provider = null;
        }
        return current;
    }
}
