package unnamed;

import com.google.common.base.Supplier;

/**
 * Asks its delegate once, on the first get(), then drops the delegate and returns the value from
 * then on.
 */
public final class TransientCachingSupplier implements Supplier {
    public volatile Supplier delegate;
    public Object value;

    public TransientCachingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (delegate != null) {
            synchronized (this) {
                Supplier pending = delegate;
                if (pending != null) {
                    value = pending.get();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
