// Stand-in for R8-renamed internals of androidx.savedstate that merged program code reads (not served under this name).
package unnamed;

import android.os.Bundle;

/** Gives the state a registry saves under its key. */
public interface zu6 {
    Bundle a();
}
