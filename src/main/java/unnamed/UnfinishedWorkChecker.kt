/*
 * Logs the failure, passes attempt × 30000 ms (capped at MAX_DELAY_MILLIS) to zw3.Q, and returns
 * true.
 */
package unnamed

suspend fun checkUnfinishedWork(cause: Throwable, attempt: Long): Boolean {
    LoggerHolder.getInstance().errorWithThrowable(WorkerConstants.TAG, "Cannot check for unfinished work", cause)
    val min = minOf(attempt * 30000L, WorkerConstants.MAX_DELAY_MILLIS)
    zw3.Q(min)
    return true
}
