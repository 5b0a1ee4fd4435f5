package unnamed

/**
 * A failed run (SyncOutcome.Failed): changed when pages were applied before the failure,
 * networkError when the server could not be reached.
 */
interface SyncFailed {
    val changed: Boolean
    val networkError: Boolean
}
