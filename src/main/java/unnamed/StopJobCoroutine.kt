package unnamed

/**
 * Hands [z] to [y] to be stopped and returns what [y] reports.
 */
public suspend fun StopJobCoroutine(
    y: WorkerSessionStore,
    z: SuspendOwner
) =
    y.stop(z)

/**
 * Removes the session registered under [z]'s key from [y] and shuts it down.
 */
public fun removeSession(y: WorkerSessionStore, z: SuspendOwner) {
    val a =
        z.key
    val pm =
        y.sessions.remove(a) as SuspendOwner? ?: return

    pm.job.cancel(null)
    pm.active.set(false)
    // Completing with null resumes anything awaiting the result after the job is cancelled.
    pm.pendingResult.complete(null)
}
