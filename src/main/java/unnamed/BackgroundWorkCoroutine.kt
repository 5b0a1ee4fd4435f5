/*
 * Runs one of four suspend jobs, chosen by the stage each constructor fixes: a prioritised
 * mutation under a mutex (0), a network fetch that writes through a cache (1), a recomposition
 * loop for a hosted view (2), or publishing the active session to a wearable (3). The constructors
 * store their arguments in five untyped slots, and invoke casts them back for the stage's body.
 * Each body reads only the slots its own constructor filled.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.MutationInterruptedException
import java.util.concurrent.CancellationException
import timber.log.Timber
import kotlinx.coroutines.Job

/**
 * The stage value decides which branch invoke takes. The meaning of each arg slot depends on the
 * stage.
 */
class BackgroundWorkCoroutine private constructor(
    private var stage: Int,
    private var argY: Any?,
    private var argA: Any?,
    private var argB: Any?,
    private var argC: Any?,
    private var argD: Any?
) {
    /**
     * Stage 2: argY host, argA owner, argB context, argC recomposer, argD scope.
     */
    constructor(host: VisitorImpl, owner: SuspendOwner, context: Context, recomposer: we6, scope: TimeoutScope) :
        this(2, host, owner, context, recomposer, scope)

    /**
     * Stage 0: argC holds the mutex holder, argD holds the block to run.
     */
    constructor(holder: MutexHolder, block: suspend () -> Any?) :
        this(0, null, null, null, holder, block)

    /**
     * Stage 1: argA snapshot ref, argB fetcher, argC cached-response ref, argD request.
     */
    constructor(snapshotRef: ValueHolder, fetcher: HttpFetcher, cachedResponseRef: ValueHolder, request: NetworkRequest) :
        this(1, null, snapshotRef, fetcher, cachedResponseRef, request)

    /**
     * Stage 3: only argD is used, and it holds the manager.
     */
    constructor(manager: WearSyncManager) :
        this(3, null, null, null, null, manager)

    // The input is the coroutine scope for stage 0 and the network response for stage 1; other stages ignore it.
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(input: Any?): Any? = when (stage) {
        0 -> runMutation(input as t71, argC as MutexHolder, argD as suspend () -> Any?)
        1 -> runRequest(input as NetworkResponse)
        2 -> runRecomposition(argB as Context, argA as SuspendOwner)
        else -> runWearSync(argD as WearSyncManager)
    }

    /**
     * Records this caller's Job as the current mutation, cancels whichever mutation it replaced,
     * then runs the block while holding the holder's mutex. The newest caller therefore interrupts
     * an older one rather than queueing behind it.
     */
    private suspend fun runMutation(scope: t71, holder: MutexHolder, block: suspend () -> Any?): Any? {
        // Throws if the scope's context carries no Job.
        val job = scope.coroutineContext[Job]!!
        val mutation = MutationJob(job)
        val ref = holder.ref

        while (true) {
            val current = ref.get()
            if (current != null && u55.Default < u55.Default) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // The compare-and-set fails if another mutation slipped in after the read, so the loop
            // rereads and tries again.
            if (ref.compareAndSet(current, mutation)) {
                current?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
                break
            }
        }

        val mutex = holder.mutex
        // The lock is taken only after this mutation is recorded, so an older holder has already
        // been told to cancel and will release the mutex.
        mutex.lock()
        try {
            return block()
        } finally {
            // Clears the ref only while it still points at this mutation, so a newer mutation that
            // replaced it stays recorded.
            while (!ref.compareAndSet(mutation, null) && ref.get() == mutation) continue
            mutex.unlock(null)
        }
    }

    /**
     * Writes the response into the cache snapshot. A resulting snapshot is served from the cache;
     * otherwise the raw body is read into memory.
     */
    private suspend fun runRequest(response: NetworkResponse): Any? {
        val snapshotRef = argA as ValueHolder
        val fetcher = argB as HttpFetcher
        val cachedResponseRef = argC as ValueHolder

        snapshotRef.value = fetcher.writeToCache(
            snapshotRef.value as CacheSnapshot?,
            cachedResponseRef.value as NetworkResponse?,
            response
        )
        HttpFetcher.release(response)

        val snapshot = snapshotRef.value
        // With a snapshot, the cached-response ref is rebuilt from it, so the MIME type comes from
        // the cached headers.
        if (snapshot != null) {
            cachedResponseRef.value = fetcher.toResponse(snapshot as CacheSnapshot)
            val source = fetcher.toSource(snapshotRef.value!! as CacheSnapshot)
            val contentType = (cachedResponseRef.value as NetworkResponse?)?.headers?.contentType()
            return FetchResult(source, HttpFetcher.mimeTypeOf(fetcher.url, contentType), DataOrigin.NETWORK)
        }

        // A missing body throws IllegalStateException.
        val body = response.body ?: throw IllegalStateException("body == null")
        val buffer = BodyReader.readAll(body)
        // An empty body returns null instead of a FetchResult.
        if (buffer.size > 0L) {
            val source = BufferSource(buffer, fetcher.storage(), null)
            val mimeType = HttpFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
            return FetchResult(source, mimeType, DataOrigin.NETWORK)
        }
        return null
    }

    /**
     * Installs the composed content, then runs the recomposer. The result is Unit whether it ends
     * normally, by cancellation or by error.
     */
    private suspend fun runRecomposition(context: Context, owner: SuspendOwner): Any? {
        try {
            val host = argY as VisitorImpl
            val content = ComposeContent(context, owner)
            host.setContent(uz0(-650544734, true, content))
            val recomposer = argC as we6
            recomposer.M()
        } catch (_: CancellationException) {
            // Swallowed
        } catch (t: Throwable) {
            // On failure the owner is flagged as cancelled, then cancelled with the cause, and an
            // error message is shown.
            owner.isCancelled.set(true)
            owner.cancel(context, t)
            WindowUtils.showError(argD as TimeoutScope, ErrorMessages.create("Error in recomposition coroutine", t))
        }
        return Unit
    }

    /**
     * Runs entirely under the manager's mutex, so calls that overlap publish one at a time. The
     * finally block also unlocks on each early return.
     */
    private suspend fun runWearSync(manager: WearSyncManager): Any? {
        val mutex = manager.mutex
        mutex.lock()
        try {
            if (manager.syncDisabled) return Unit
            val nodeId = manager.nodeIdProvider() ?: return Unit

            val active = manager.sessions.current()
            val sessionId = active?.session?.id
            val lastSessionId = manager.lastSessionId
            // A different session was published before: withdraw it first.
            if (lastSessionId != null && lastSessionId != sessionId) {
                manager.retract(nodeId, lastSessionId)
            }
            // This is stored even when null, so the next call does not retract the same session
            // again.
            manager.lastSessionId = sessionId
            if (active == null) return Unit

            // Skip sessions that have not changed since they were last published.
            val publishedTime = manager.publishedTimes[active.session.id] ?: Long.MIN_VALUE
            // Example: a session last published at 1000 with updatedAt 1000 is skipped, while
            // updatedAt 1001 is published.
            if (publishedTime >= active.updatedAt.time) return Unit

            val status = SyncStatus.IN_PROGRESS
            val activeId = active.session.id
            val updatedAt = active.updatedAt.time
            val deviceName = (manager.device.value as DeviceInfo).name()
            val now = manager.clock()
            WearSyncState(1, nodeId, deviceName, status, activeId, updatedAt, now, null, null)
            val timer = active.timer
            val timerState = if (timer != null) {
                TimerState(timer.startTime.time, timer.endTime.time, timer.pauseTime?.time)
            } else {
                null
            }
            manager.publish(
                WearSyncState(1, nodeId, deviceName, status, activeId, updatedAt, now, active.session, timerState)
            )

            // Records this publish time so that unchanged sessions are skipped next time.
            manager.publishedTimes.merge(active.session.id, active.updatedAt.time, PublishedTimeMerger())
            Timber.a.f("wear-sync: published")
            return Unit
        } finally {
            mutex.unlock(null)
        }
    }
}
