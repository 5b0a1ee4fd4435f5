// Stand-in for R8-renamed internals of krdb (not served under this name): only the shape its callers use.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher that is closed together with its owner. */
public interface DispatcherHolder {
    CoroutineDispatcher getCoroutineScope();

    void close();
}
