/*
 * Copies a builder's settings into a fixed bitmap-loading configuration: a context holder, an
 * executor pool, decode options and a sample size.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

public final class BitmapLoaderConfig {
    /**
     * Memoized, so the fallback pool is created once on first use and shared by every config built
     * without its own pool.
     */
    public static final com.google.common.base.Supplier LAZY_POOL = com.google.common.base.Suppliers.memoize(new ConfigSupplier((byte) 1));
    public final ContextHolder contextHolder;
    public final DelegatingExecutorService pool;
    public final BitmapFactory.Options options;
    public final int sampleSize;

    public BitmapLoaderConfig(BitmapLoaderBuilder builder) {
        this.contextHolder = new ContextHolder((Context) builder.context, (byte) 13);
        DelegatingExecutorService delegatingExecutorService = (DelegatingExecutorService) builder.pool;
        // A builder with no pool falls back to the shared lazy pool. getClass() fails fast if the
        // supplier yields null.
        if (delegatingExecutorService == null) {
            Object obj = LAZY_POOL.get();
            obj.getClass();
            delegatingExecutorService = (DelegatingExecutorService) obj;
        }
        this.pool = delegatingExecutorService;
        this.options = (BitmapFactory.Options) builder.options;
        this.sampleSize = builder.sampleSize;
    }
}
