package unnamed

import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.api.SessionExpiredException
import io.sydarix.data.sync.ServerError
import io.sydarix.data.user.UserRealm
import java.io.IOException
import java.net.URLDecoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * The two-way sync of the signed-in user's data. The pull reads the user resource page by page
 * (AccountRemoteSource.fetchUsers, the next page named by the page's next link) and applies each
 * page in one write of the local store (WorkoutSyncAction kind 2: ServerDataSync.syncUser and the
 * embedded entities). The push sends the user when it changed locally after the server's last
 * change (uploadUserResponse) and records the server as up to date. A pull that runs out of pages
 * for one run is continued by the next run from the continuation SyncStateStore keeps.
 */
class SyncEngine(
    private val remoteSource: AccountRemoteSource,
    private val userRepository: UserRepository,
    private val appSettings: AppSettings,
    private val repository: WorkoutRepository,
    private val session: SessionHandle,
    private val stateStore: SyncStateStore,
) {
    private class Pull(val changed: Boolean, val continuation: String?)

    private val store: LocalStore
        get() = repository.primary as LocalStore

    /**
     * Pulls from continuation on (the first page when null) until the server names no next page
     * or maxPages pages were applied; include lists the embedded types asked for. Returns whether
     * any page held entities.
     */
    suspend fun syncWithContinuation(continuation: String?, force: Boolean, limit: Int, include: List<Any?>): Boolean =
        pull(continuation, force, limit, include.map { it.toString() }, Int.MAX_VALUE, null).changed

    private suspend fun pull(
        start: String?,
        force: Boolean,
        limit: Int,
        include: List<String>,
        maxPages: Int,
        onPage: (suspend (Boolean, Boolean) -> Unit)?,
    ): Pull {
        var continuation = start
        var changed = false
        var pages = 0
        do {
            val page = remoteSource.fetchUsers(limit, continuation, include)
            val embeds = page.embedded
            val pageChanged = embeds?.hasAnyItems() == true
            withContext(Dispatchers.IO) {
                store.write(WorkoutSyncAction(page, force, repository, embeds, 2.toByte()))
            }
            changed = changed || pageChanged
            continuation = nextContinuation(page)
            pages++
            stateStore.saveContinuation(page.id, continuation)
            onPage?.invoke(pages == 1, pageChanged)
        } while (continuation != null && pages < maxPages)
        return Pull(changed, continuation)
    }

    /**
     * Sends the stored user when its last change is newer than the server's (or the server never
     * had it), then marks that change as on the server. Returns whether anything was sent.
     */
    private suspend fun pushUser(): Boolean {
        val lastChanged = withContext(Dispatchers.IO) {
            val stored = store.query(UserRealm::class.java, "TRUEPREDICATE").fetchOne<UserRealm>()
            stored?.lastChanged?.takeIf { stored.lastChangedOnServer == null || it > stored.lastChangedOnServer!! }
        } ?: return false
        val user = userRepository.getUser() ?: return false
        val changedAt = java.util.Date(lastChanged.epochSeconds * 1000L + lastChanged.nanosecondsOfSecond / 1_000_000)
        remoteSource.uploadUserResponse(WorkoutMapper.mapToWorkoutDto(Pair(user, changedAt), null))
        withContext(Dispatchers.IO) {
            store.write { realm ->
                (realm as LocalStore).query(UserRealm::class.java, "TRUEPREDICATE").fetchOne<UserRealm>()
                    ?.lastChangedOnServer = lastChanged
            }
        }
        return true
    }

    /**
     * One run: pull (at most MAX_PAGES pages, going on from an unfinished pull), then push. force
     * lets the server's data replace newer local data. onPage hears (first page, page changed)
     * after each applied page.
     */
    suspend fun runSync(force: Boolean, onPage: suspend (Boolean, Boolean) -> Unit): SyncOutcome {
        if (!session.isReady()) {
            return SyncSkipped
        }
        var changed = false
        return try {
            val userId = userRepository.getUser()?.id
            val pull = pull(stateStore.continuationFor(userId), force, PAGE_LIMIT, AccountRemoteSource.supportedTypes, MAX_PAGES, onPage)
            changed = pull.changed
            if (pull.continuation != null) {
                // At least one more page of PAGE_LIMIT entities is waiting on the server.
                return SyncOutcome.Partial(PAGE_LIMIT, changed)
            }
            val now = System.currentTimeMillis()
            stateStore.lastPullFinished = now
            changed = pushUser() || changed
            appSettings.lastSyncTimestamp.setValue(AppSettings.PROPERTIES[3], now)
            if (force) {
                appSettings.lastForceSyncTimestamp.setValue(AppSettings.PROPERTIES[4], now)
            }
            SyncCompleted(changed)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Sync failed")
            SyncOutcome.Failed(errorOf(e), changed)
        }
    }

    companion object {
        /** Entities asked for per page. */
        const val PAGE_LIMIT = 100

        /** Pages one run applies before it leaves the rest to the next run. */
        const val MAX_PAGES = 20

        /** The continuation named by the page's next link, or null on the last page. */
        fun nextContinuation(page: ServerUser): String? {
            val href = page.links?.next?.href ?: return null
            val query = href.substringAfter('?', "")
            for (part in query.split('&')) {
                if (part.startsWith("continuation=")) {
                    return URLDecoder.decode(part.substringAfter('='), "UTF-8")
                }
            }
            return null
        }

        /** How SyncWorker is to treat a failure: retried, resynced, given up or signed out. */
        fun errorOf(e: Exception): SyncError = when (e) {
            is SessionExpiredException -> SyncError.TokenExpired
            is IOException -> SyncError.Retryable(e)
            is HttpException -> when (e.code()) {
                401 -> SyncError.TokenExpired
                409, 412 -> SyncError.Conflict
                408, 429 -> SyncError.Retryable(e)
                in 500..599 -> SyncError.Retryable(e)
                else -> SyncError.FatalServer(e)
            }
            is ServerError -> when (e.errorType) {
                ErrorType.SERVICES_UNAVAILABLE, ErrorType.TOO_MANY_ATTEMPTS -> SyncError.Retryable(e)
                else -> SyncError.FatalServer(e)
            }
            else -> SyncError.FatalServer(e)
        }
    }
}
