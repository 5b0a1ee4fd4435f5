// Stand-in for R8-renamed internals of krdb (renamed Realm Kotlin, not served here): a closeable dispatcher holder.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherOwner {
    CoroutineDispatcher getDispatcher();
}
