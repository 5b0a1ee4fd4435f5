// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): only the shape its callers use.
package unnamed;

/** A channel: receive takes the next element. */
public class EventChannel {
    public Object receive(Object continuation) {
        throw new UnsupportedOperationException("kotlinx.coroutines internal");
    }

    public Object trySend(Object element) {
        throw new UnsupportedOperationException("kotlinx.coroutines internal");
    }
}
