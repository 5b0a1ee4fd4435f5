// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

import android.os.Looper;

/** A Wearable data client as the listener registration reads it: its looper and API manager. */
public class WearDataClient {
    public final Looper looper;
    public final WearApiManager apiManager;

    public WearDataClient(Looper looper, WearApiManager apiManager) {
        this.looper = looper;
        this.apiManager = apiManager;
    }
}
