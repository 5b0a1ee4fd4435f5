package unnamed

import java.io.IOException

/**
 * The result of one sync run, as SyncWorker reads it: everything synced (SyncCompleted, or
 * SyncSkipped when there was nothing to do), some entities left for another run, or failed with a
 * SyncError. PrWorkScheduler reads the same results as SyncChanged, SyncFailed and SyncSkipped.
 */
sealed class SyncOutcome {
    abstract class Complete : SyncOutcome()

    class Partial(val remaining: Int, override val changed: Boolean = false) : SyncOutcome(), SyncChanged {
        override val hasMore: Boolean
            get() = true
    }

    class Failed(val error: SyncError, override val changed: Boolean = false) : SyncOutcome(), SyncFailed {
        override val networkError: Boolean
            get() = error is SyncError.Retryable && error.cause is IOException
    }
}
