// Stand-in for R8-renamed internals of media3 (a listener notification event) (not served under this name): only the shape its callers use.
package unnamed;

/** Delivers one event to a listener; built as (hub, event) or (entry, listener, error, kind). */
public class ListenerNotification implements Runnable {
    public ListenerNotification(Object hub, Object event) {
    }

    public ListenerNotification(Object entry, Object listener, Object error, byte kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("media3 internal");
    }
}
