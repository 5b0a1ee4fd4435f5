package unnamed

/**
 * Why a sync failed, as SyncWorker tells the cases apart: retried, followed by another sync,
 * failed with the server's message, or failed because the session expired.
 */
sealed class SyncError {
    /** A passing failure (network, server unavailable); the work is retried. */
    class Retryable(val cause: Throwable) : SyncError()

    /** The server holds newer changes than the ones sent; another sync follows. */
    object Conflict : SyncError()

    /** The server refused the data; retrying will not help. */
    class FatalServer(val cause: Throwable) : SyncError()

    /** The session can no longer be refreshed; the user must sign in again. */
    object TokenExpired : SyncError()
}
