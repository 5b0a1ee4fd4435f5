package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The wear side of the sync repository (SyncableRepository): FlowCollectJob kind 0 runs collect(),
 * other kinds wait on state.
 */
interface FlowOwner {
    val state: Flow<Any?>

    suspend fun collect()
}
