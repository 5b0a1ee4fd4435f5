// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use
// (a handler built from its owner, an InflateEvent and a kind).
package unnamed;

public final class EventHandler {
    public final Object owner;
    public final InflateEvent event;
    public final byte kind;

    public EventHandler(Object owner, InflateEvent event, byte kind) {
        this.owner = owner;
        this.event = event;
        this.kind = kind;
    }
}
