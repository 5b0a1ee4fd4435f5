// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;

import java.lang.ref.WeakReference;

/** Tells one weakly held listener the current network type. */
public class NetworkTypeNotifier {
    public WeakReference listenerRef;
    public NetworkTypeObserver networkMonitor;
}
