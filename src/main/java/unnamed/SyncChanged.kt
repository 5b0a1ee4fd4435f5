package unnamed

/**
 * A run that reached the server (SyncOutcome.Partial, or SyncCompleted): changed when the pull or
 * the push changed any data, hasMore when pages are left for another run. PrWorkScheduler queues
 * PR work and runs the post-sync hooks for it.
 */
interface SyncChanged {
    val changed: Boolean
    val hasMore: Boolean
}

/** Everything pulled and pushed. */
class SyncCompleted(override val changed: Boolean) : SyncOutcome.Complete(), SyncChanged {
    override val hasMore: Boolean
        get() = false
}
