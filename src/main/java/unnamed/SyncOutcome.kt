package unnamed

/**
 * The result of one sync run, as SyncWorker reads it: everything synced, some entities left for
 * another run, or failed with a SyncError.
 */
sealed class SyncOutcome {
    object Complete : SyncOutcome()

    class Partial(val remaining: Int) : SyncOutcome()

    class Failed(val error: SyncError) : SyncOutcome()
}
