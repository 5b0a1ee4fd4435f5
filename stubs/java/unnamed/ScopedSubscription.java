// Stand-in for R8-renamed internals of a compose snapshot-observer library (not identified) (not served under this name): only the shape its callers use.
package unnamed;

public final class ScopedSubscription {
    public final Object subscriber;
    public final Object scope;

    public ScopedSubscription(Object subscriber, Object scope) {
        this.subscriber = subscriber;
        this.scope = scope;
    }
}
