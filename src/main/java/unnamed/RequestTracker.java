/*
 * Provides three shared tracker instances. Each owns its own subscription holder, created over a
 * 16-slot subscriber array.
 */
package unnamed;

public final class RequestTracker {
    public static final RequestTracker STATE_A = new RequestTracker();
    public static final RequestTracker STATE_B;
    public static final RequestTracker STATE_C;
    public final SubscriptionHolder queue;

    static {
        RequestTracker requestTracker = new RequestTracker();
        STATE_B = requestTracker;
        RequestTracker requestTracker2 = new RequestTracker();
        STATE_C = requestTracker2;
    }

    public RequestTracker() {
        // Every instance gets a new array, so the three constants share no subscribers.
        this.queue = new SubscriptionHolder(new Subscriber[16]);
    }
}
