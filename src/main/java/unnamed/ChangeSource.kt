package unnamed

import kotlinx.coroutines.flow.Flow

/** Where SyncCoordinator hears of local changes. */
fun interface ChangeSource {
    fun observeChanges(): Flow<Any?>
}
