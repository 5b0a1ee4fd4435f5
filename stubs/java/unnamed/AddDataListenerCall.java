// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

import android.content.IntentFilter;

/** The call that adds a data listener with its filters. */
public class AddDataListenerCall {
    public final Object listener;
    public final ListenerRegistration holder;
    public final IntentFilter[] filters;

    public AddDataListenerCall(Object listener, ListenerRegistration holder, IntentFilter[] filters) {
        this.listener = listener;
        this.holder = holder;
        this.filters = filters;
    }
}
