/*
 * Holds two fields whose meaning depends on the constructor used: a factory with its lazily built
 * result, a view with its options, or an empty listener set. getOrCreate calls the factory under a
 * lock only while the volatile field is still null, so concurrent first callers share one result.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.CopyOnWriteArraySet;

public final class LazyHolder2 implements iu1 {
    public volatile Object cacheOrCreate;
    public final Object listeners;

    public LazyHolder2() {
        this.listeners = new CopyOnWriteArraySet();
    }

    public Object getOrCreate(Context context) {
        if (this.cacheOrCreate == null) {
            synchronized (this) {
                if (this.cacheOrCreate == null) {
                    // Only valid on instances from the factory constructor, since the others keep
                    // a set or a view in this field and the cast fails; a null result from f means
                    // the next call tries again.
                    io.sentry.m factory = (io.sentry.m)this.listeners;
                    Object created = factory.f(context);
                    this.cacheOrCreate = created;
                }
            }
        }

        Object cached = this.cacheOrCreate;
        return cached;
    }

    @Override
    public lm1 getOptions() {
        return (mm1)this.cacheOrCreate;
    }

    public LazyHolder2(View view, mm1 options) {
        this.listeners = view;
        this.cacheOrCreate = options;
    }

    public LazyHolder2(io.sentry.m create) {
        this.cacheOrCreate = null;
        this.listeners = create;
    }
}
