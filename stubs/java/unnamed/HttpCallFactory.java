// Stand-in for R8-renamed internals of coil network that merged program code reads (not served under this name).
package unnamed;

import okhttp3.Call;

/** Makes the calls of an image loader's network client. */
public interface HttpCallFactory extends Call.Factory {
}
