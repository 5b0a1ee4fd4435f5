/*
 * Defines an abstract component whose subclasses must supply the visitor-driven lifecycle (init,
 * bind, update, start, stop, dispose), request transformation, state restore and subscription
 * provisioning. Every other hook has a default: the void ones do nothing and the queries return
 * false, null or fixed values.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public abstract class ComponentBase {
    public abstract Output getOutput();

    public void onInit() {}
    public void release() {}
    public void registerKeys(Set set) {}

    /**
     * Casts whatever we6.B holds to Boolean and unboxes it, so a null there throws
     * NullPointerException.
     */
    public boolean isFlagSet() {
        return (Boolean) we6.B.get();
    }

    public boolean supportsRetry() {
        return false;
    }

    public void attach(oz2 composer) {

    }

    public boolean isTransient() {
        return false;
    }

    public VisitorBase createVisitor() {
        return null;
    }

    public boolean isDisabled() {
        return false;
    }

    /**
     * The default limit is one second, kept for every subclass that does not override it.
     */
    public long getTimeoutMillis() {
        return 1000L;
    }

    public RetryPolicy getRetryPolicy() {
        return RetryPolicyDefaults.DEFAULT;
    }
    public void detach(oz2 composer) {

    }

    public abstract void init(VisitorImpl visitorImpl, Function2 function2);

    public abstract ValueBucket bind(VisitorImpl visitorImpl, Checkable2 checkable2, Function2 function2);

    public abstract void dispose(VisitorImpl visitorImpl);

    public abstract Response transform(Request request);

    public abstract ValueBucket update(VisitorImpl visitorImpl, Checkable2 checkable2, ValueBucket valueBucket);

    public abstract void restore(ContinuationState2 continuationState2);

    public abstract void start(VisitorImpl visitorImpl);

    public abstract Subscription provide(LazyProvider lazyProvider);

    public abstract void stop(VisitorImpl visitorImpl);
}
