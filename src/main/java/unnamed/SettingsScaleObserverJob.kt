/*
 * Runs one of two suspend bodies, chosen by variant. Each is a label-driven state machine that
 * copies its locals into the shared fields before every suspension and reads them back when
 * resumed. invoke calls create for a fresh instance, which rebuilds from the captured values, and
 * starts it with Unit. Variant 0 ties a registered content observer to a channel iterator and
 * emits a float per element. Variant 1 holds a lock around loading and processing workouts. Both
 * bodies undo their setup on normal completion and on any thrown error.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend lambda with two bodies selected by [variant].
 *
 * Variant 0 registers a settings observer and emits the animator duration scale each time the
 * signal channel delivers an element, unregistering the observer when it finishes or fails.
 * Variant 1 holds the sync lock of a [WorkoutSyncManager] while it removes stale workouts of this
 * device and closes in-progress workouts that are not the active one.
 */
class SettingsScaleObserverJob : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Each field holds a different value depending on variant and label. Here: variant 0 keeps the
     * FlowCollector; variant 1 keeps the active workout id at label 2, or the remaining-entries
     * iterator at labels 3 and 4.
     */
    var collectorOrCursor: Any? = null
    var label: Byte = 0
    /**
     * Variant 0 keeps the channel iterator. Variant 1 keeps the SuspendLock, so every exit path
     * can unlock it.
     */
    var iteratorOrLock: Any? = null
    val variant: Byte
    /**
     * Variant 0 keeps the ContentResolver used to register and unregister the observer. Variant 1
     * keeps the WorkoutSyncManager.
     */
    var resolverOrManager: Any? = null
    /**
     * Variant 0 keeps the watched Uri. Variant 1 keeps the device id at label 2, and it is set to
     * null at labels 3 and 4.
     */
    var uriOrDeviceId: Comparable<*>? = null
    /**
     * Variant 0 keeps the SettingsObserver. Variant 1 keeps the user id, which closeWorkout needs
     * again after a resume.
     */
    var observerOrUserId: Any? = null
    /**
     * Variant 0 keeps the SignalChannel. Variant 1 keeps the active workout id at labels 3 and 4.
     */
    var channelOrActiveId: Any? = null
    /**
     * Fixed at construction: the Context read for settings in variant 0, or the manager in variant
     * 1. create copies it into the next instance.
     */
    val contextOrManager: Any?

    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: SettingsObserver,
        channel: SignalChannel,
        context: Context,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // Marks this instance as the observer body; the second constructor sets variant 1.
        variant = 0
        resolverOrManager = resolver
        uriOrDeviceId = uri
        observerOrUserId = observer
        channelOrActiveId = channel
        contextOrManager = context
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val captured = contextOrManager
        return when (variant.toInt()) {
            0 -> {
                val job = SettingsScaleObserverJob(
                    resolverOrManager as ContentResolver,
                    uriOrDeviceId as Uri,
                    observerOrUserId as SettingsObserver,
                    channelOrActiveId as SignalChannel,
                    captured as Context,
                    completion,
                )
                // value is the FlowCollector passed to invoke; the body reads it back from this
                // field at label 0.
                job.collectorOrCursor = value
                job
            }
            else -> SettingsScaleObserverJob(captured as WorkoutSyncManager, completion)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val observer = observerOrUserId as SettingsObserver
                val resolver = resolverOrManager as ContentResolver
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val collector: FlowCollector
                val iterator: SignalChannelIterator
                var hasNext: Any? = null
                // true when the next step is to ask the iterator for another element
                var awaitingHasNext: Boolean
                when (label.toInt()) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        collector = collectorOrCursor as FlowCollector
                        // The observer is registered before the iterator is built, so a failure
                        // while building the iterator unregisters it in the catch.
                        resolver.registerContentObserver(uriOrDeviceId as Uri, false, observer)
                        iterator = try {
                            SignalChannelIterator(channelOrActiveId as SignalChannel)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                        // The first step is to ask the iterator whether an element follows.
                        awaitingHasNext = true
                    }
                    1 -> {
                        iterator = iteratorOrLock as SignalChannelIterator
                        collector = collectorOrCursor as FlowCollector
                        try {
                            CoroutineResults.throwOnFailure(result)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                        // The resumed value is the hasNext answer, so the loop tests it instead of
                        // asking again.
                        hasNext = result
                        awaitingHasNext = false
                    }
                    2 -> {
                        iterator = iteratorOrLock as SignalChannelIterator
                        collector = collectorOrCursor as FlowCollector
                        try {
                            CoroutineResults.throwOnFailure(result)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                        // Resumed after an emit finished; the loop asks for the next element.
                        awaitingHasNext = true
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    while (true) {
                        if (awaitingHasNext) {
                            collectorOrCursor = collector
                            iteratorOrLock = iterator
                            label = 1
                            // label 1 is set first, so a suspended hasNext resumes in branch 1
                            // with its Boolean as the result.
                            hasNext = iterator.hasNext(this)
                            if (hasNext === suspended) {
                                return suspended
                            }
                        }
                        // False means the channel has no more elements; the loop exits to
                        // unregister and finish.
                        if (!(hasNext as Boolean)) {
                            break
                        }
                        // The element's value is not used; each element only signals that the
                        // scale should be read again.
                        iterator.next()
                        val context = contextOrManager as Context
                        AnimationScaleFlows.scaleStates
                        // A missing setting gives 1.0f, so the collector receives 1.0 when no
                        // value is stored.
                        val scale = Settings.Global.getFloat(
                            context.contentResolver,
                            Settings.Global.ANIMATOR_DURATION_SCALE,
                            1.0f
                        )
                        collectorOrCursor = collector
                        iteratorOrLock = iterator
                        // label 2 is set before emit, so a suspended emit resumes in branch 2.
                        label = 2
                        if (collector.emit(scale, this) === suspended) {
                            return suspended
                        }
                        awaitingHasNext = true
                    }
                } catch (e: Throwable) {
                    // Any failure while waiting or emitting unregisters the observer before
                    // rethrowing.
                    resolver.unregisterContentObserver(observer)
                    throw e
                }
                // Normal end, after the channel reports no more elements.
                resolver.unregisterContentObserver(observer)
                return Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val manager: WorkoutSyncManager
                val lock: SuspendLock
                var activeWorkoutId: String? = null
                var userId: String? = null
                var deviceId: String? = null
                var workouts: Any? = null
                var cursor: Any? = null
                // 0: read the state under the lock, 1: filter the loaded workouts, 2: walk the filtered workouts
                var stage: Int
                when (label.toInt()) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        manager = contextOrManager as WorkoutSyncManager
                        val managerLock = manager.syncLock
                        lock = managerLock
                        iteratorOrLock = lock
                        resolverOrManager = manager
                        label = 1
                        // The lock and manager are saved before lock(), so a resume at label 1 can
                        // find them. If lock() does not suspend, work starts at stage 0 right
                        // here.
                        if (managerLock.lock(this) === suspended) {
                            return suspended
                        }
                        stage = 0
                    }
                    1 -> {
                        manager = resolverOrManager as WorkoutSyncManager
                        lock = iteratorOrLock as SuspendLock
                        CoroutineResults.throwOnFailure(result)
                        // Resumed after acquiring the lock; the work starts from the beginning.
                        stage = 0
                    }
                    2 -> {
                        activeWorkoutId = collectorOrCursor as String?
                        userId = observerOrUserId as String?
                        deviceId = uriOrDeviceId as String?
                        manager = resolverOrManager as WorkoutSyncManager
                        lock = iteratorOrLock as SuspendLock
                        try {
                            CoroutineResults.throwOnFailure(result)
                        } catch (e: Throwable) {
                            // The lock is held from here on, so every failure path unlocks it
                            // before rethrowing.
                            lock.unlock(null)
                            throw e
                        }
                        // The resumed value is the loaded workout list, ready for filtering.
                        workouts = result
                        stage = 1
                    }
                    3, 4 -> {
                        activeWorkoutId = channelOrActiveId as String?
                        cursor = collectorOrCursor as Iterator<*>
                        userId = observerOrUserId as String?
                        manager = resolverOrManager as WorkoutSyncManager
                        lock = iteratorOrLock as SuspendLock
                        try {
                            CoroutineResults.throwOnFailure(result)
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                        // Resumed after a remove (label 3) or a closeWorkout (label 4). The walk
                        // continues on the saved iterator where it stopped.
                        stage = 2
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    run walk@{
                        if (stage == 0) {
                            // Returning from walk skips all work but still reaches the unlock
                            // after the try.
                            if (manager.syncDisabled) {
                                return@walk
                            }
                            // A null user id ends the run the same way, with the lock released.
                            userId = manager.userIdProvider.invoke() as String? ?: return@walk
                            deviceId = (manager.deviceIdStore.source as DeviceIdSource).deviceId()
                            val activeWorkout = manager.workoutSession.activeWorkout()
                            // Null when no workout is active, so the active-id check below then
                            // excludes nothing.
                            activeWorkoutId = if (activeWorkout != null) activeWorkout.workout.id else null
                            iteratorOrLock = lock
                            resolverOrManager = manager
                            uriOrDeviceId = deviceId
                            observerOrUserId = userId
                            collectorOrCursor = activeWorkoutId
                            label = 2
                            // Locals are saved and label is set to 2 first, so a suspended load
                            // resumes in branch 2 with the list as its result.
                            workouts = manager.loadWorkouts(this)
                            if (workouts === suspended) {
                                return suspended
                            }
                            stage = 1
                        }
                        if (stage == 1) {
                            // Keep only the workouts recorded for this device
                            val matching = ArrayList<Any?>()
                            for (entry in workouts as Iterable<*>) {
                                if ((entry as WorkoutEntry).deviceId == deviceId) {
                                    matching.add(entry)
                                }
                            }
                            // The iterator is created once and kept across suspensions, so a
                            // resume never restarts the filtered list.
                            cursor = matching.iterator()
                        }
                        val entries = cursor as Iterator<*>
                        while (entries.hasNext()) {
                            val entry = entries.next() as WorkoutEntry
                            val inProgress = WorkoutState.IN_PROGRESS
                            // An entry that is not in progress is removed when its age exceeds
                            // staleThreshold in millis. For example, a clock of 10000 and an
                            // updatedAt of 4000 give 6000, so it is removed only if the threshold
                            // converts to less than 6000.
                            if (entry.status != inProgress &&
                                (manager.clock.invoke() as Number).toLong() - entry.updatedAt >
                                DurationUtils.toMillis(WorkoutSyncManager.staleThreshold)
                            ) {
                                val remote = manager.remote
                                val path = "/workout/in-progress/" + entry.id
                                iteratorOrLock = lock
                                resolverOrManager = manager
                                uriOrDeviceId = null
                                observerOrUserId = userId
                                collectorOrCursor = entries
                                channelOrActiveId = activeWorkoutId
                                label = 3
                                if (remote.remove(path, this) === suspended) {
                                    return suspended
                                }
                                // After the remove, whether or not it suspended, the loop moves to
                                // the next entry and skips the in-progress check.
                                continue
                            }
                            // An entry that is in progress but is not the active workout is closed
                            // through the manager, using the saved user id.
                            if (entry.status == inProgress && entry.id != activeWorkoutId) {
                                val workoutId = entry.id
                                iteratorOrLock = lock
                                resolverOrManager = manager
                                uriOrDeviceId = null
                                observerOrUserId = userId
                                collectorOrCursor = entries
                                channelOrActiveId = activeWorkoutId
                                label = 4
                                WorkoutSyncManager.cleanupMode
                                if (manager.closeWorkout(userId, workoutId, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                // Reached when the walk ends, including the early returns, so the lock is released
                // on those paths too.
                lock.unlock(null)
                return Unit
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant.toInt()) {
            0 -> {
                val collector = p1 as FlowCollector
                (create(p2 as Continuation<Any?>, collector) as SettingsScaleObserverJob).invokeSuspend(Unit)
            }
            else -> {
                // Variant 1 receives a CoroutineScope, which create ignores.
                val scope = p1 as CoroutineScope
                (create(p2 as Continuation<Any?>, scope) as SettingsScaleObserverJob).invokeSuspend(Unit)
            }
        }
    }

    constructor(manager: WorkoutSyncManager, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        contextOrManager = manager
    }
}
