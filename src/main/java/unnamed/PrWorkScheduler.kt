/*
 * Runs a sync through the repository, then queues the PRWorker job and reports the result to the
 * post-sync hooks. The job is enqueued as unique work named "pr" with KEEP, so a pending or
 * running job under that name is left in place. The hooks get a SyncContext with a flag that
 * compares the user's statisticsDate before and after the sync. That is why syncIfNeeded reads the
 * date first.
 */
package unnamed

import androidx.work.ExistingWorkPolicy as ExistingPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.sydarix.strong.pr.PRWorker
import java.util.Date
import kotlinx.coroutines.coroutineScope

class PrWorkScheduler(
    private val repository: SyncEngine,
    private val syncUseCase: MultiTypeHolder,
    private val config: WorkoutCsvImporter,
    private val workManager: WorkManager,
    private val sessionStore: UserRepository
) {
    // The sync page hook's receiver (ToggleSuspendLambda reads it): the scheduler itself.
    internal val target: PrWorkScheduler get() = this

    /** Runs the page hook's task in a child scope of the sync (ToggleSuspendLambda). */
    internal suspend fun runScoped(task: SyncPageTask) = coroutineScope { task.run() }

    /**
     * Syncs with the flag false before enqueueing, so the worker starts only after the sync
     * returns.
     */
    suspend fun enqueueSyncWork(limit: Int, source: String, extras: List<Any?>): Unit {
        repository.syncWithContinuation(source, false, limit, extras)
        workManager.enqueueUniqueWork(
            "pr",
            ExistingPolicy.KEEP,
            OneTimeWorkRequest.Builder(
                PRWorker::class.java
            ).build())
    }

    /**
     * The third flag is true when the stored statisticsDate differs from session. For example, a
     * null session and a user who now has a date gives true. Null on both sides gives false. The
     * sessionStore must be a UserRealmRepository, or the cast throws.
     */
    fun buildSyncStatus(
        session: Date?,
        clampedSource: Boolean,
        hasMore: Boolean
    ): SyncContext {
        return SyncContext(
            clampedSource,
            hasMore,
            (this.sessionStore as UserRealmRepository).getUser()?.settings?.statisticsDate != session
        )
    }

    suspend fun syncIfNeeded(force: Boolean): SyncOutcome {
        // Read before runSync, so buildSyncStatus can tell whether the sync changed the date.
        val session = (this.sessionStore as UserRealmRepository).getUser()?.settings?.statisticsDate
        val outcome = this.repository.runSync(force) { ignored, enabled -> toggleSuspend(ignored, enabled) }
        if (outcome is SyncChanged) {
            this.workManager.enqueueUniqueWork("pr", ExistingPolicy.KEEP, OneTimeWorkRequest.Builder(PRWorker::class.java).build())
            this.syncUseCase.runPostSyncHooks(this.buildSyncStatus(session, outcome.changed, outcome.hasMore))
            return outcome
        }
        // A failed sync still queues the worker and runs the hooks, passing networkError where
        // hasMore goes.
        if (outcome is SyncFailed) {
            this.workManager.enqueueUniqueWork("pr", ExistingPolicy.KEEP, OneTimeWorkRequest.Builder(PRWorker::class.java).build())
            this.syncUseCase.runPostSyncHooks(this.buildSyncStatus(session, outcome.changed, outcome.networkError))
            return outcome
        }
        // A SyncSkipped outcome returns without queueing work or running hooks. Any other type
        // throws.
        if (outcome !is SyncSkipped) throw NoWhenBranchMatchedException()
        return outcome
    }
}
