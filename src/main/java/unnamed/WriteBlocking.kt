package unnamed

import kotlinx.coroutines.CoroutineScope

/** A write transaction on the store, with the store as the block's receiver (WearSyncManager). */
@Suppress("UNCHECKED_CAST")
fun <T> LocalStore.writeBlocking(block: LocalStore.() -> T): T = write { block(it as LocalStore) } as T

/** WearSyncManager's timer handler: a WorkoutRepository holding the scope (primary) and the block (secondary) EventObserver runs. */
fun WorkoutRepository(scope: CoroutineScope, block: suspend () -> Unit): WorkoutRepository = WorkoutRepository(scope, block as Any)
