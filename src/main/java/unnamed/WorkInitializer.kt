package unnamed

/** A hook run after each sync run that reached the server (MultiTypeHolder.runPostSyncHooks). */
interface WorkInitializer {
    suspend fun execute(context: SyncContext)
}
