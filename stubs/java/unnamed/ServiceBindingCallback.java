// Stand-in for R8-renamed internals of play-services-base that merged program code reads (not served under this name).
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Told the result of binding a client to its service. */
public interface ServiceBindingCallback {
    void handleResult(ConnectionResult result);
}
