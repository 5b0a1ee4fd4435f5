/*
 * Handles the actions sent from the rest-timer notification and from its alarm. On the first
 * broadcast it injects its fields from the app's Hilt component. Each broadcast then looks up the
 * in-progress workout and, if there is one, branches on the action. Four actions rewrite the timer
 * window in the WorkoutTimerStore: complete set, pause or resume, skip, and add time. The
 * timer-complete action instead starts RestTimerService in the foreground. Every path except
 * timer-complete, and except an early return, ends by rebuilding the notification and rescheduling
 * the alarm from the stored state.
 */
package io.sydarix.strong.ui.log_workout

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import io.sydarix.strong.sound.EffectSound
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber
import unnamed.AppSettings
import unnamed.CellSet
import unnamed.ComponentFactory2
import unnamed.DefaultValueKind
import unnamed.ExerciseGroup
import unnamed.ExerciseSource
import unnamed.LogWorkoutReceiverInjector
import unnamed.RestTimerAction
import unnamed.RestTimerAlarmScheduler
import unnamed.RestTimerNotifier
import unnamed.RestTimerSetKind
import unnamed.SetType
import unnamed.UserRealmRepository
import unnamed.UserRepository
import unnamed.WorkoutRepository
import unnamed.WorkoutTimerStore

class LogWorkoutReceiver: BroadcastReceiver() {
    @Inject
    lateinit var workoutRepository: WorkoutRepository

    @Inject
    lateinit var workoutTimerStore: WorkoutTimerStore
    /**
     * Alias getter that reads the injected field on each access; the same holds for prefsManager
     * and the two use-case aliases below.
     */
    private val lwRepository get() = workoutTimerStore

    @Inject
    lateinit var userRepositoryProvider: ComponentFactory2

    @Inject
    lateinit var appSettings: AppSettings
    private val prefsManager get() = appSettings

    @Inject
    lateinit var restTimerNotifier: RestTimerNotifier
    private val logWorkoutNotificationUseCase get() = restTimerNotifier

    @Inject
    lateinit var restTimerAlarmScheduler: RestTimerAlarmScheduler
    private val logWorkoutAlarmUseCase get() = restTimerAlarmScheduler

    private val injectLock = Any()

    @Volatile private var injected = false

    /**
     * Resolves the application's generated component, casts it to LogWorkoutReceiverInjector and
     * injects this receiver's fields once. It throws IllegalArgumentException when the application
     * is not a GeneratedComponentManager.
     */
    private fun inject(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(injectLock) {
                if (!injected) {
                    val application = Contexts.getApplication(context.applicationContext)
                    val isComponentManager = application is GeneratedComponentManager<*>
                    val applicationClass = application.javaClass
                    if (!isComponentManager) {
                        throw IllegalArgumentException(
                            "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: $applicationClass"
                        )
                    }
                    val component = (application as GeneratedComponentManager<*>).generatedComponent() as LogWorkoutReceiverInjector
                    component.injectLogWorkoutReceiver(this)
                    // Set only after injectLogWorkoutReceiver returns, so a failing injection
                    // leaves the flag false and the next broadcast tries again.
                    injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context, _intent: Intent?) {
        // A null intent throws here, before any field is touched.
        inject(context, _intent!!)
        val intent: Intent = _intent
        Timber.i("LogWorkoutReceiver received %s", intent.action as Any?)
        val workout = workoutRepository.getInProgressWorkoutEntry()
        // With no workout in progress no action is applied, but the notification and alarm are
        // still refreshed against the current state.
        if (workout == null) {
            RestTimerNotifier.updateNotification(logWorkoutNotificationUseCase)
            logWorkoutAlarmUseCase.scheduleTimer()
            return
        }

        when (intent.action) {
            "ACTION_COMPLETE_SET" -> {
                val user = (userRepositoryProvider.get() as UserRealmRepository).getUser()
                val settings = user.settings
                // Both the EXTRA_SET_ID extra and a matching set are required; either being
                // missing throws.
                val cellSet = lwRepository.getCellSet(intent.getStringExtra("EXTRA_SET_ID")!!)!!
                val cellSetId = cellSet.id
                // An already-completed set returns from onReceive, which also skips the
                // notification refresh at the end.
                if (cellSet.isCompleted!!) return

                val preferences = settings.preferences
                // The auto-start flag comes from a preference read with the trueDefault kind and
                // cast to Boolean.
                val autoStart = preferences[DefaultValueKind.trueDefault, user] as Boolean
                // The rest action is START only when auto-start is on and simple timers are off.
                // With auto-start off, or with simple timers on, it is IGNORE.
                lwRepository.completeCellSet(
                    cellSetId,
                    true,
                        when {
                            !autoStart -> RestTimerAction.IGNORE
                            prefsManager.getSimpleTimers2() -> RestTimerAction.IGNORE
                            else -> RestTimerAction.START
                        },
                )

                // With simple timers on, the store is not asked to start the rest, so this branch
                // writes the timer window itself.
                if (autoStart && prefsManager.getSimpleTimers2()) {
                    // Finds the group holding the completed set. A set in no group leaves group
                    // null, and the non-null assertion on its exercise source below then throws.
                    val group = workout.setGroups.firstOrNull { g -> g.cellSets.any { it.id == cellSetId } }
                    // The effective rest for this set's kind and exercise, read as whole seconds;
                    // for example, 90 becomes a Duration of 90 s.
                    val duration =
                        (preferences.effectiveRestTimer(
                            restTimerKind(group, cellSet), group?.exerciseSet?.get()!! as ExerciseSource
                        ) as Number).toInt().seconds

                    // A zero or negative rest writes no timer.
                    if (duration > Duration.ZERO) {
                        val startTime = System.currentTimeMillis()
                        // For example, a start of 1 000 000 ms with a 90 s rest gives a stop of 1
                        // 090 000 ms.
                        val stopTime = startTime + duration.inWholeMilliseconds
                        // This write passes true as its last argument; the notification actions go
                        // through RestTimerRepository, which passes false.
                        lwRepository
                            .updateWorkoutTimer(
                                workout.id,
                                cellSet.id,
                                null,
                                startTime,
                                stopTime,
                                true,
                            )
                    }
                }
                // The checkmark sound plays only when the user's soundEffects setting is on.
                if (settings.soundEffects) {
                    EffectSound.CHECKMARK.get(context, true).play()
                }
            }
            "ACTION_PAUSE_TIMER" -> {
                // The set is optional here, and each of start, pause and end falls back on its own
                // to the store's custom timer when the set lacks it.
                val cellSet =
                    intent.getStringExtra("EXTRA_SET_ID")?.let {
                        lwRepository.getCellSet(it)
                    }

                var startDate = cellSet?.startDate
                if (startDate == null) {
                    val timer = lwRepository.getCustomTimer()
                    startDate = timer?.start
                }

                var pauseDate = cellSet?.pauseDate
                if (pauseDate == null) {
                    val timer = lwRepository.getCustomTimer()
                    pauseDate = timer?.pause
                }

                var stopDate = cellSet?.endDate
                if (stopDate == null) {
                    val timer = lwRepository.getCustomTimer()
                    stopDate = timer?.end
                }

                // No pause date means the timer is running, so it is paused now with its window
                // kept. Start and end must both resolve, or the assertions throw.
                if (pauseDate == null) {
                    RestTimerRepository.updateTimer(
                        lwRepository,
                        workout.id,
                        set = cellSet?.id,
                        pauseTime = System.currentTimeMillis(),
                        startTime = startDate!!.time,
                        endTime = stopDate!!.time,
                    )
                } else {
                    // Resumes by shifting the window so the time already used is kept. For
                    // example, with start 0, pause 30 000 and end 90 000, resuming at 100 000
                    // gives start 70 000 and end 160 000, leaving the same 60 000 ms.
                    val pausedRemainingOffset =
                        stopDate!!.time - startDate!!.time
                    val pausedTime = pauseDate.time - startDate.time
                    val newPauseTime = System.currentTimeMillis() - pausedTime
                    RestTimerRepository.updateTimer(
                        lwRepository,
                        workout.id,
                        set = cellSet?.id,
                        pauseTime = null,
                        startTime = newPauseTime,
                        endTime = newPauseTime + pausedRemainingOffset,
                    )
                }
            }
            "ACTION_SKIP_TIMER" -> {
                // Skip clears any pause and ends the window now; the start may stay null when
                // neither the set nor the custom timer has one.
                val cellSet =
                    intent.getStringExtra("EXTRA_SET_ID")?.let {
                        lwRepository.getCellSet(it)
                    }
                var startDate = cellSet?.startDate
                if (startDate == null) {
                    val timer = lwRepository.getCustomTimer()
                    startDate = timer?.start
                }
                RestTimerRepository.updateTimer(
                    lwRepository,
                    workout.id,
                    set = cellSet?.id,
                    pauseTime = null,
                    startTime = startDate?.time,
                    endTime = System.currentTimeMillis(),
                )
            }
            "ACTION_INCREASE_TIMER" -> {
                // The increment comes from a preference read with the seconds30Default kind, in
                // whole seconds.
                val user = (userRepositoryProvider.get() as UserRealmRepository).getUser()
                val incrementSeconds = (user.settings.preferences[DefaultValueKind.seconds30Default, user] as Number).toInt()
                val increment = incrementSeconds.seconds

                val cellSet =
                    intent.getStringExtra("EXTRA_SET_ID")?.let {
                        lwRepository.getCellSet(it)
                    }

                var startDate = cellSet?.startDate
                if (startDate == null) {
                    val timer = lwRepository.getCustomTimer()
                    startDate = timer?.start
                }

                var pauseDate = cellSet?.pauseDate
                if (pauseDate == null) {
                    val timer = lwRepository.getCustomTimer()
                    pauseDate = timer?.pause
                }

                var stopDate = cellSet?.endDate
                if (stopDate == null) {
                    val timer = lwRepository.getCustomTimer()
                    stopDate = timer?.end
                }

                // Only the end moves and the pause date is passed through, so a paused timer stays
                // paused. For example, an end of 1 090 000 plus 30 s becomes 1 120 000.
                RestTimerRepository.updateTimer(
                    lwRepository,
                    workout.id,
                    set = cellSet?.id,
                    pauseTime = pauseDate?.time,
                    startTime = startDate!!.time,
                    endTime = stopDate!!.time + increment.inWholeMilliseconds,
                )
            }
            "ACTION_ON_TIMER_COMPLETE" -> {
                // Forwards EXTRA_MILLIS (0 when absent) to RestTimerService with the foreground
                // flag set.
                try {
                    context.startForegroundService(
                        Intent(context, RestTimerService::class.java)
                            .putExtra(
                                "EXTRA_MILLIS",
                                intent.getLongExtra(
                                    "EXTRA_MILLIS",
                                    0L,
                                ),
                            )
                            .putExtra(
                                "foreground",
                                true,
                            )
                    )
                } catch (e: Exception) {
                    // A failed foreground start is only logged, so the broadcast still completes.
                    Timber.e(e, "Error starting foreground RestTimerService from alarm")
                }
            }
        }
        // The timer-complete action is left to the service it starts; every other action that
        // reaches here refreshes the notification and alarm after its store write.
        if (intent.action != "ACTION_ON_TIMER_COMPLETE") {
            RestTimerNotifier.updateNotification(logWorkoutNotificationUseCase)
            logWorkoutAlarmUseCase.scheduleTimer()
        }
    }

}

// The timer's write shared by the notification actions: the store saves the new window on the
// workout and the set (when there is one); the set keeps its rest time, as the sheet's timer actions leave it.
private object RestTimerRepository {
    /**
     * The startTime parameter is nullable only for the skip action; the set id is null when the
     * action came without a set.
     */
    fun updateTimer(store: WorkoutTimerStore, workoutId: String, set: String?, pauseTime: Long?, startTime: Long?, endTime: Long) =
        store.updateWorkoutTimer(workoutId, set, pauseTime, startTime, endTime, false)
}

// The rest timer that follows a set, as CellSetRealm.getTagStyle reads it: warm-up sets their own,
// the group's first other set the first-set timer, later sets the work-set timer.
private fun restTimerKind(group: ExerciseGroup?, cellSet: CellSet): RestTimerSetKind {
    if (cellSet.cellSetTag == SetType.WARM_UP) return RestTimerSetKind.WARM_UP_SETS
    val first = group?.cellSets?.firstOrNull { it.cellSetTag != SetType.WARM_UP }
    // For sets tagged warm-up, other, other in that order, the second gets FIRST_SET and the third
    // WORK_SETS. A null group, or a group with only warm-ups, also gives FIRST_SET.
    return if (first == null || first.id == cellSet.id) RestTimerSetKind.FIRST_SET else RestTimerSetKind.WORK_SETS
}
