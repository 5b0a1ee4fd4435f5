package unnamed

class PeriodicSyncJob(private val scheduler: Scheduler, private val variant: Byte) {
    suspend fun execute() {
        // Runs the periodic sync inside the caller's coroutine.
        scheduler.runPeriodicSync()
    }
}
