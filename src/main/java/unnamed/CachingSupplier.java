package unnamed;

import com.google.common.base.Supplier;

import java.io.Serializable;

/**
 * Asks its delegate once, on the first get(), and returns that value from then on. Serializable
 * along with its delegate.
 */
public final class CachingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    public transient volatile boolean initialized;
    public transient Object value;

    public CachingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
