/*
 * Keeps in-progress workouts in step with the watch through gzipped JSON items under
 * /workout/in-progress/ plus the workout id. getInProgressSnapshots reads incoming snapshots and
 * applySnapshot writes them to the Realm store. applyState deletes a local in-progress workout
 * once its outcome is known, and publishState with sendSnapshot sends this side's outcome back.
 * createController loads all snapshots once, then reruns a pass on timer events and on workout
 * lookup changes, publishing the state of any held workout it no longer applies. snapshotsById and
 * appliedStates are shared by these paths and cleared on every lookup change.
 */
package unnamed

import io.sydarix.data.workouts.WorkoutRealm
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Date
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber
import unnamed.WearWorkoutState as WorkoutState

internal class WearSyncManager(
    private val workoutStore: WorkoutRepository,
    private val messageClient: LoaderManagerImpl,
    private val workoutTracker: SearchItemBinding,
    private val clientProvider: Lazy<DeviceIdProvider>,
    private val peerProvider: Lazy<*>,
) {
    /**
     * Time source in epoch milliseconds, used both for the skew check and for the timestamps of
     * published snapshots.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
    private val pendingUpdates = PendingUpdates()
    /**
     * Highest lastChanged applied per workoutId; the maxOf merge keeps 5000 when 4000 arrives
     * after it.
     */
    private val snapshotsById = HashMap<String, Long>()
    /**
     * Outcome recorded by applyState per workout id. publishState reads it before querying Realm.
     */
    private val appliedStates = HashMap<String, WorkoutState>()
    private val publishPermits = Semaphore(1)

    var currentId: String? = null

    /**
     * Written by the inbound job and read by the timer handler, which may run on different
     * threads. It stays false until the first load finishes, so timer events before then skip the
     * pass.
     */
    @Volatile
    @JvmField
    var initialized = false

    fun applyState(id: String, state: WorkoutState) {
        // deleteInProgress runs inside one blocking Realm write. Only when it deleted something
        // are the timer cleared, listeners notified and the state recorded.
        val deleted = workoutStore.realm.writeBlocking { workoutStore.deleteInProgress(this, id) }
        if (deleted) {
            workoutStore.saveCustomTimer(null)
            val changeType = EventKind.DELETE
            WorkoutTimerStore.eventBus.emit(false)
            ProxyRegistry.register(Workout::class.java, changeType, id)
        }
        if (!deleted) return
        // Recorded only after a deletion, so publishState later sends this state without looking
        // up the deleted workout.
        appliedStates[id] = state
        Timber.d("wear-sync: applied $state")
        // FINISHED also resets the tracker before reporting; any other state is reported as
        // DISCARDED.
        if (state == WorkoutState.FINISHED) {
            workoutTracker.reset()
            workoutTracker.onSyncEvent(WorkoutSyncEvent.FINISHED)
        } else {
            workoutTracker.onSyncEvent(WorkoutSyncEvent.DISCARDED)
        }
    }

    fun applySnapshot(snapshot: WorkoutSnapshot): Boolean {
        val updatedAt = snapshot.lastChanged
        // The check only logs: a snapshot stamped 90000 ms ahead exceeds the 60000 ms tolerance
        // but is still applied.
        if (updatedAt - clock() > CLOCK_SKEW_TOLERANCE.inWholeMilliseconds) {
            Timber.d("wear-sync: peer clock ahead by ${updatedAt - clock()} ms")
        }
        val workout = snapshot.workout
        val updatedDate = Date(updatedAt)
        // The timer's epoch values become Dates. A missing last value stays null, and a snapshot
        // without a timer gives null.
        val timerDates = snapshot.customTimer?.let { timer ->
            TimerRange(
                Date(timer.start),
                Date(timer.end),
                timer.last?.let { last -> Date(last) },
            )
        }
        // applyRemoteWorkout decides inside one write whether the snapshot is applied, stale,
        // unchanged or blocked by another in-progress workout.
        val result = workoutStore.realm.writeBlocking {
            workoutStore.applyRemoteWorkout(this, workout, updatedDate)
        }
        // Returns true only for SnapshotApplied. createController's pass treats false as the cue
        // to publish the local state back.
        return when (result) {
            is SnapshotApplied -> {
                workoutStore.saveCustomTimer(timerDates)
                val changeType = if (result.isNew) EventKind.INSERT else EventKind.UPDATE
                WorkoutTimerStore.eventBus.emit(false)
                ProxyRegistry.register(Workout::class.java, changeType, workout.id)
                snapshotsById.merge(snapshot.workoutId, updatedAt) { old, new -> maxOf(old, new) }
                Timber.d("wear-sync: applied snapshot")
                if (result.shouldReset) {
                    workoutTracker.reset()
                }
                // isNew picks both the INSERT or UPDATE event kind above and the STARTED or
                // UPDATED tracker event.
                workoutTracker.onSyncEvent(if (result.isNew) WorkoutSyncEvent.STARTED else WorkoutSyncEvent.UPDATED)
                true
            }

            StaleSnapshot -> {
                Timber.d("wear-sync: ignored stale snapshot")
                false
            }

            UnchangedSnapshot -> false
            is OtherWorkoutInProgress -> {
                Timber.d("wear-sync: ignored snapshot, another workout is in progress")
                false
            }
        }
    }

    suspend fun publishState(id: String, workoutId: String) {
        // A state set by applyState wins. Otherwise the stored workout decides: missing or hidden
        // means DISCARDED, in progress returns without sending anything, and anything else means
        // FINISHED.
        val state = appliedStates[workoutId] ?: run {
            val workout = workoutStore.realm.query(WorkoutRealm::class, "id == \$0", workoutId).first().find<WorkoutRealm?>()
            val completion = when {
                workout == null -> WorkoutCompletion.DISCARDED
                workout.isInProgress() -> WorkoutCompletion.IN_PROGRESS
                workout.isHidden() -> WorkoutCompletion.DISCARDED
                else -> WorkoutCompletion.FINISHED
            }
            when (completion) {
                WorkoutCompletion.IN_PROGRESS -> return
                WorkoutCompletion.FINISHED -> WorkoutState.FINISHED
                WorkoutCompletion.DISCARDED -> WorkoutState.DISCARDED
            }
        }
        val now = clock()
        // Schema version 1 is written here; getInProgressSnapshots accepts no other version when
        // reading.
        sendSnapshot(
            WorkoutSnapshot(
                1,
                id,
                clientProvider.value.deviceId,
                state,
                workoutId,
                now,
                clock(),
                null,
                null,
            ),
        )
        Timber.d("wear-sync: published $state")
    }

    suspend fun sendSnapshot(snapshot: WorkoutSnapshot) {
        val path = "/workout/in-progress/" + snapshot.workoutId
        val buffer = ByteArrayOutputStream()
        // use closes the GZIP stream before toByteArray, which writes the gzip trailer; reading
        // the buffer earlier would give incomplete data.
        GZIPOutputStream(buffer).use { stream ->
            stream.write(
                WearSyncJson.json.encodeToString(WorkoutSnapshot.serializer(), snapshot).toByteArray(Charsets.UTF_8),
            )
        }
        messageClient.sendMessage(path, buffer.toByteArray())
    }

    suspend fun getInProgressSnapshots(): List<WorkoutSnapshot> {
        val items = messageClient.fetchDataItems("/workout/in-progress/")
        // Items that fail to unzip or parse, with IOException or IllegalArgumentException, are
        // logged and dropped, so one bad item does not fail the whole fetch.
        return items.mapNotNull { item ->
            val snapshot = try {
                val json = WearSyncJson.json
                val bytes = GZIPInputStream(ByteArrayInputStream((item as KeyValue).data)).use { stream -> stream.readBytes() }
                val parsed = json.decodeFromString(JsonElement.serializer(), String(bytes, Charsets.UTF_8))
                // A missing schemaVersion or any value other than 1 yields null, and the item is
                // skipped.
                val version = parsed.jsonObject["schemaVersion"]?.jsonPrimitive?.intOrNull
                if (version == 1) {
                    json.decodeFromJsonElement(WorkoutSnapshot.serializer(), parsed)
                } else {
                    null
                }
            } catch (error: IOException) {
                null
            } catch (error: IllegalArgumentException) {
                null
            }
            if (snapshot == null) {
                Timber.d("wear-sync: ignored unreadable item")
            }
            snapshot
        }
    }

    fun createController(
        scope: CoroutineScope,
        timers: WorkoutTimerStore,
        lookup: RealmLookup,
    ): ExecutorBundle {
        // Reset so that timer events during the new load do not start a pass.
        initialized = false
        val inbound = scope.launch {
            // Applies every snapshot once and ignores the results; only then does the gate open
            // for timer events.
            getInProgressSnapshots().forEach { snapshot -> applySnapshot(snapshot) }
            initialized = true
        }
        // Each pass applies the watch's snapshots; a watch's workout that the phone holds but does not apply again,
        // because the phone finished it (a timer change) or discarded it (a lookup change), has its state published
        // to the watch.
        val pass: suspend () -> Unit = {
            getInProgressSnapshots().forEach { snapshot ->
                if (!applySnapshot(snapshot) && workoutStore.findWorkoutById(snapshot.workoutId) != null) publishState(snapshot.userId, snapshot.workoutId)
            }
        }
        val timerHandler = WorkoutRepository(scope) {
            if (initialized) {
                pass()
            }
        }
        // The observer listens on the same timer bus that applyState and applySnapshot emit on, so
        // local changes also trigger a pass.
        val timerChanges = WorkoutTimerStore.eventBus
        val timerObserver = EventObserver(timerHandler)
        timerChanges.subscribe(timerObserver)
        val timerSubscription = WorkflowFlow(timerObserver, 1)
        // A lookup change forgets the applied times and states first, so publishState reads Realm
        // again for each workout.
        val onLookup: suspend () -> Unit = {
            snapshotsById.clear()
            appliedStates.clear()
            pass()
        }
        val lookupSubscription = (lookup as WorkoutRepository).observeWorkouts(scope, onLookup as Function1<*, *>)
        // The bundle hands both subscriptions and the inbound job to the caller together.
        return ExecutorBundle(this, timerSubscription, lookupSubscription, inbound)
    }

    private companion object {
        val SYNC_DELAY = 300.toDuration(DurationUnit.MILLISECONDS)
        val MAX_SNAPSHOT_AGE = 24.toDuration(DurationUnit.HOURS)
        val CLOCK_SKEW_TOLERANCE = 1.toDuration(DurationUnit.MINUTES)
    }
}
