// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

import android.os.Looper;

/** A listener held for delivery on a looper; key identifies the registration. */
public class ListenerRegistration {
    public final Looper looper;
    public final Object listener;
    public Object key;

    public ListenerRegistration(Looper looper, Object listener) {
        this.looper = looper;
        this.listener = listener;
        this.key = listener;
    }
}
