// Stand-in for R8-renamed internals of health connect client that merged program code reads (not served under this name).
package unnamed;

import android.os.IBinder;

/** A remote callback: remote is the binder the answer goes to. */
public class ForegroundCallbackProxy {
    public IBinder remote;

    public ForegroundCallbackProxy(IBinder remote) {
        this.remote = remote;
    }
}
