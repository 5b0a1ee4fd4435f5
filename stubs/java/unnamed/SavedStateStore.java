// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

import android.os.Bundle;

/** Writes its saved state into a bundle. */
public interface SavedStateStore {
    void saveState(Bundle out);
}
