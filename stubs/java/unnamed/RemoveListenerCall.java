// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

/** The call that removes a listener; kind picks the listener sort. */
public class RemoveListenerCall {
    public final Object listener;
    public final int kind;

    public RemoveListenerCall(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
