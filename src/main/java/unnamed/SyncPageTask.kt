package unnamed

import kotlin.coroutines.Continuation

/**
 * The task PrWorkScheduler's sync page hook runs (ToggleSuspendLambda: kind 1, over the scheduler).
 * Nothing shows what it does for a page, so it completes at once.
 */
class SyncPageTask(val target: PrWorkScheduler, completion: Continuation<*>?, val kind: Int) {
    suspend fun run() {}
}
