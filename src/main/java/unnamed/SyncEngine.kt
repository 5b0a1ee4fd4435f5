package unnamed

import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.api.SessionExpiredException
import io.sydarix.data.sync.ServerError
import io.sydarix.data.exercises.ExerciseRealm
import io.sydarix.data.exercises.TagRealm
import io.sydarix.data.folders.FolderRealm
import io.sydarix.data.measurements.MeasurementRealm
import io.sydarix.data.user.UserRealm
import io.sydarix.data.workouts.WorkoutRealm
import java.io.IOException
import java.net.URLDecoder
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * The two-way sync of the signed-in user's data. The pull reads the user resource page by page
 * (AccountRemoteSource.fetchUsers, the next page named by the page's next link) and applies each
 * page in one write of the local store (WorkoutSyncAction kind 2: ServerDataSync.syncUser and the
 * embedded entities, where the newer side's change wins). The push sends the user with every record
 * the repository's unsynced queries list (logs, templates, folders, exercises, measured values,
 * tags) embedded in the server's form (uploadUserResponse), then marks each as on the server
 * (RealmTransaction2 kinds 4-11, LambdaDispatcher2 kind 13). A pull that runs out of pages for one
 * run is continued by the next run from the continuation SyncStateStore keeps.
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

    /** The local changes of one push: the embeds to send and, per mark kind, (id, lastChanged sent). */
    private class Pending(val embeds: UserEmbeds, val marks: Map<Byte, ArrayList<ObjectPair>>, val user: RealmInstant?)

    /**
     * Reads what waits for the server: the records the repository's unsynced queries list (changed
     * after their last change on the server, or never sent), in the server's form.
     */
    private fun collectPending(userId: String): Pending {
        val base = "/api/users/$userId/"
        val marks = LinkedHashMap<Byte, ArrayList<ObjectPair>>()
        fun mark(kind: Int, id: String?, changed: Date) = marks.getOrPut(kind.toByte()) { ArrayList() }.add(ObjectPair(id, changed))
        val embeds = UserEmbeds()
        val logs = ArrayList<ServerLog>()
        val templates = ArrayList<ServerLog>()
        for (record in repository.getActiveWorkoutsQuery().findAll() as Iterable<WorkoutRealm>) {
            val log = toServerLog(record, base)
            // RealmTransaction2 kind 9 marks logs, kind 11 templates.
            if (log.logType == SetGroupType.TEMPLATE.name) templates.add(log) else logs.add(log)
            mark(if (log.logType == SetGroupType.TEMPLATE.name) 11 else 9, record.getId(), record.getLastChangedDate())
        }
        embeds.log = logs
        embeds.template = templates
        val folders = ArrayList<ServerFolder>()
        for (record in repository.getNonGlobalFoldersQuery().findAll() as Iterable<FolderRealm>) {
            val changed = InstantDates.toDate(record._lastChanged ?: RealmInstant.from(0L, 0))
            // The local "my-templates" folder is the user's "<user>-my-templates" on the server.
            val id = if (record.id == "my-templates") "$userId-my-templates" else record.id
            val folder = ServerFolder(id, record.isGlobal, record._created?.let { InstantDates.toDate(it) }, changed,
                    record._nameDictionary.mapValues { it.value ?: "" }, record.collapsed, record.isHidden, record.index)
            folder.links = when (record.typeString) {
                "TAG" -> FolderLinks(tag = record.tag.map { HalLink(base + "tags/" + it.getId()) })
                "MEASUREMENT" -> FolderLinks(measurement = record.measurement.map { HalLink(base + "measurements/" + it.id) })
                else -> FolderLinks(template = record.template.map { HalLink(base + "templates/" + it.getId()) })
            }
            folders.add(folder)
            mark(8, record.id, changed)
        }
        embeds.folder = folders
        val exercises = ArrayList<ServerMeasurement>()
        for (record in repository.getNonSkeletonExercisesQuery().findAll() as Iterable<ExerciseRealm>) {
            val changed = InstantDates.toDate(record._lastChanged)
            exercises.add(ServerMeasurement(record.id, record._created?.let { InstantDates.toDate(it) }, changed,
                    record.getNonNullNameDictionary(), record._instructionsDictionary.mapValues { it.value ?: "" }, record.prompts,
                    // the files the server holds: uploaded ones and those that came down from it
                    record.media.filter { it.url != null }.map { ServerFile(it.url, if (it.thumbnail) MediaKind.THUMBNAIL else null, it.contentType) },
                    record.cellTypeConfigs.map { ServerCellTypeConfig(it.cellType ?: "", it.mandatory, it.isExponent) },
                    record.isGlobal, ServerMeasurement.MeasurementType.EXERCISE, record.isHidden))
            mark(10, record.id, changed)
        }
        embeds.measurement = exercises
        val values = ArrayList<ServerMeasuredValue>()
        for (record in repository.getMeasurementsQuery().findAll() as Iterable<MeasurementRealm>) {
            val changed = InstantDates.toDate(record.getLastChanged() ?: RealmInstant.from(0L, 0))
            val type = MeasurementType.values().getOrNull(record.getMeasurementTypeValue())
            values.add(ServerMeasuredValue(record.getId() ?: "", record.getCreated()?.let { InstantDates.toDate(it) }, changed,
                    record.getStartDate()?.let { InstantDates.toDate(it) }, record.getValue().toFloat(), record.isHidden(), type?.name))
            mark(4, record.getId(), changed)
        }
        embeds.measuredValue = values
        val tags = ArrayList<TagEmbed>()
        for (record in repository.getTagsQuery().findAll() as Iterable<TagRealm>) {
            val changed = InstantDates.toDate(record.lastChanged ?: RealmInstant.from(0L, 0))
            tags.add(TagEmbed(record.getId() ?: "", record.created?.let { InstantDates.toDate(it) }, changed,
                    record.getNameDictionary(), record.isHidden, record.isGlobal, record.color))
            mark(7, record.getId(), changed)
        }
        embeds.tag = tags
        val stored = store.query(UserRealm::class.java, "TRUEPREDICATE").fetchOne<UserRealm>()
        val user = stored?.lastChanged?.takeIf { stored.lastChangedOnServer == null || it > stored.lastChangedOnServer!! }
        return Pending(embeds, marks, user)
    }

    /**
     * A log or template as the server takes it (the form ServerDataSync.syncWorkout reads back): its
     * set groups with their exercise's link, each set's entered values as cells, the set group's
     * notes as single NOTE sets, and the workout's notes in a set group without an exercise.
     */
    private fun toServerLog(record: WorkoutRealm, base: String): ServerLog {
        val log = ServerLog(record.getId() ?: "", record.getCreated()?.let { InstantDates.toDate(it) }, record.getLastChangedDate(),
                record.getNonNullNameDictionary(), record.isArchived(), record.isGlobal(),
                record.accessString?.takeIf { it.isNotEmpty() } ?: Visibility.PRIVATE.name, record.getReminderMinutesBefore(), null,
                record.getStartDate()?.let { InstantDates.toDate(it) }, record.getEndDate()?.let { InstantDates.toDate(it) },
                record.getTimezoneId(), record.getLogType() ?: SetGroupType.WORKOUT.name, record.isHidden())
        val groups = ArrayList<ServerSetGroup>()
        for (group in record.setGroupsList) {
            val sets = ArrayList<ServerCellSet>()
            for (set in group.getCellSets()) {
                val cells = set.getCellTypes().mapNotNull { name ->
                    val value = when (CellTypeEnum.valueOf(name)) {
                        CellTypeEnum.REPS -> set.getReps()
                        CellTypeEnum.RPE -> set.getRpe()
                        CellTypeEnum.DISTANCE, CellTypeEnum.LENGTH -> set.getDistance()
                        CellTypeEnum.DURATION -> set.getDuration()
                        CellTypeEnum.REST_TIMER -> set.getRestTimer()
                        else -> set.getWeight()
                    }
                    value?.let { CellValueDto(name, it.toString(), false) }
                }
                sets.add(ServerCellSet(set.getId() ?: "", set.isCompleted(), set.isHidden(), cells, set.getCellSetTag()))
            }
            group.getNotes().forEachIndexed { i, note ->
                sets.add(ServerCellSet("${group.getId()}-note-$i", false, false, listOf(CellValueDto(CellTypeEnum.NOTE.name, note, false)), null))
            }
            val serverGroup = ServerSetGroup(group.getId() ?: "", group.isHidden(), group.getSuperSetIndex(), sets)
            serverGroup.links = CellSetGroupLinks(group.getExercise()?.let { HalLink(base + "measurements/" + it.id) })
            groups.add(serverGroup)
        }
        if (record.getNotes().isNotEmpty()) {
            val notes = record.getNotes().mapIndexed { i, note ->
                ServerCellSet("${record.getId()}-note-$i", false, false, listOf(CellValueDto(CellTypeEnum.NOTE.name, note, false)), null)
            }
            groups.add(ServerSetGroup("${record.getId()}-notes", false, null, notes))
        }
        log.embedded = LogEmbeds(cellSetGroup = groups)
        log.links = LogLinks(template = record.getOriginWorkout()?.let { HalLink(base + "templates/" + it.getId()) })
        return log
    }

    /**
     * Sends the user with every pending record embedded (one PUT of the user resource) when
     * anything waits, then marks each sent record as on the server with the change it had when
     * read, so a change made meanwhile stays pending. Returns whether anything was sent.
     */
    private suspend fun push(): Boolean {
        val userId = userRepository.getUser()?.id ?: return false
        val pending = withContext(Dispatchers.IO) { collectPending(userId) }
        if (pending.user == null && !pending.embeds.hasAnyItems()) {
            return false
        }
        val user = userRepository.getUser() ?: return false
        val lastChanged = pending.user
                ?: withContext(Dispatchers.IO) { store.query(UserRealm::class.java, "TRUEPREDICATE").fetchOne<UserRealm>()?.lastChanged }
        val changedAt = lastChanged?.let { InstantDates.toDate(it) } ?: java.util.Date()
        val body = WorkoutMapper.mapToWorkoutDto(Pair(user, changedAt), null)
        body.embedded = pending.embeds
        remoteSource.uploadUserResponse(body)
        withContext(Dispatchers.IO) {
            store.write { realm ->
                for ((kind, items) in pending.marks) {
                    RealmTransaction2(items, kind).invoke(realm)
                }
                if (pending.user != null) {
                    LambdaDispatcher2(ObjectPair(user.id, changedAt), 13.toByte()).invoke(realm)
                }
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
            changed = push() || changed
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
