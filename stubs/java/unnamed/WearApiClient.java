// Stand-in for R8-renamed internals of Google Play services (not served under this name): only the shape its callers use.
package unnamed;

import android.content.Context;

/** The wearable API client. */
public class WearApiClient extends ApiClientBase {
    public WearApiClient(Context context, ClientSettingsRef settings, ConnectionCallbacksRef callbacks, ClientConfig config, Object listener) {
        throw new UnsupportedOperationException("Google Play services internal");
    }
}
