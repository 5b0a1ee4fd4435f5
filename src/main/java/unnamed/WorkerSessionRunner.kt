/*
 * Serializes session work: every runSession call takes the one Mutex and then runs its block on
 * the single SessionLockScope built from this runner. Concurrent callers suspend until the lock is
 * free.
 */
package unnamed

import androidx.glance.session.SessionWorker
import androidx.work.ListenableWorker
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WorkerSessionRunner : SessionRunner {
    val sessionClass: Class<out ListenableWorker> = SessionWorker::class.java
    val dispatcher: ViewBinder = ViewBinder(20.toByte())
    val config: SessionConfig = DefaultSessionConfig
    /**
     * The kotlinx Mutex is not reentrant, so a block that calls runSession again suspends forever.
     */
    val sessionMutex = Mutex()
    val scope: SessionLockScope = SessionLockScope(this)

    // Runs the block on the shared scope while holding the session lock.
    override suspend fun <T> runSession(block: suspend SessionLockScope.() -> T): T {
        return sessionMutex.withLock { block(scope) }
    }
}
