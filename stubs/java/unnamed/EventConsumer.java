// Stand-in for R8-renamed internals of media3 (an event consumer: ListenerSet's per-listener event) (not served under this name): only the shape its callers use.
package unnamed;

/** Accepts one value; used as a per-listener event. */
public interface EventConsumer {
    void accept(Object value);

    /** A Boolean event, as ThrowingHelper (the one implementer) takes it. */
    void onEvent(Object value);
}
