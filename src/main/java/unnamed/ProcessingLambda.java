/*
 * Captures eleven values at construction and, when called as a two-argument function, passes them,
 * together with the Composer taken from the first argument, to LocationFilter.process, then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessingLambda implements Function2 {
    public final ChartModel scope;
    public final ModifierChain repository;
    public final PaddingValues store;
    public final RealmObjectFactory config;
    public final CacheStore cache;
    public final SpringFloatAnimation session;
    public final boolean enabled;
    public final NestedScrollState settings;
    public final Keys clock;
    public final OverscrollEffect listener;
    public final RetryPolicy policy;

    public ProcessingLambda(final ChartModel scope, final ModifierChain repository, final PaddingValues store, final RealmObjectFactory config, final CacheStore cache, final SpringFloatAnimation session, final boolean enabled, final NestedScrollState settings, final Keys clock, final OverscrollEffect listener, final RetryPolicy policy, final int i) {

        this.scope = scope;
        this.repository = repository;
        this.store = store;
        this.config = config;
        this.cache = cache;
        this.session = session;
        this.enabled = enabled;
        this.settings = settings;
        this.clock = clock;
        this.listener = listener;
        this.policy = policy;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // The second argument is not read, and the last argument is computed by
        // AnimationMath.defaultLimit(49) on each call rather than taken from captured state.
        LocationFilter.process(this.scope, this.repository, this.store, this.config, this.cache, this.session, this.enabled, this.settings, this.clock, this.listener, this.policy, composer, AnimationMath.defaultLimit(49));
        return Unit.INSTANCE;
    }
}
