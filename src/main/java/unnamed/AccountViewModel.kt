/*
 * Assembles the account settings screen's state from the current user, app preferences, the sync
 * work's status and the workout stores, then keeps that state current. The constructor fills
 * mutableState once and only afterwards registers observers, whose callbacks copy fresh values
 * into it. applyUser refreshes the user-backed fields and refreshCounts refreshes the workout
 * summary and sync flags. resolveLogoutAction picks what a logout must do first. uiState and
 * events expose the same objects as mutableState and mutableEvents.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.work.WorkInfo
import androidx.work.WorkManager
import io.sydarix.strong.R
import io.sydarix.strong.sound.TimerSound
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.Objects

class AccountViewModel(
    @JvmField val userRepository: UserRepository,
    workoutRepository: WorkoutRepository,
    val syncScheduler: PrWorkScheduler,
    val analyticsTracker: AppHelpers2,
    @JvmField val preferences: AppSettings,
    val timerStore: WorkoutRepository,
    val accountService: AccountRemoteSource,
    @JvmField val workManager: WorkManager,
    val context: Context,
) : BaseViewModel() {
    @JvmField var pendingRetries: Int = 0
    val workoutRepository: WorkoutRepository = workoutRepository
    @JvmField val workInfos: LiveData<SyncStatus>
    val mutableState: MutableLiveData<SettingsUiState>
    @JvmField val uiState: MutableLiveData<SettingsUiState>
    val mutableEvents: MutableLiveData<Any>
    @JvmField val events: MutableLiveData<Any>

    init {
        val userRepositoryImpl = userRepository as UserRealmRepository
        val userChanges = userRepositoryImpl.userChanges
        userChanges.stateIn(ViewModelScopes.of(this), SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), null)

        // Observes the sync's unique work ("sync") and maps the work infos to a sync status:
        // IN_PROGRESS while one runs.
        workInfos = workManager.getWorkInfosForUniqueWorkLiveData("sync").map { infos ->
            if (infos.any { it.state == WorkInfo.State.RUNNING }) SyncStatus.IN_PROGRESS else SyncStatus.NONE
        }

        // This is the stored language name, or the Language matching the system locale's tag when
        // none is stored; Language.valueOf below throws for a stored name that matches no
        // constant.
        val language = preferences.prefs.getString(
            "language",
            Language.fromLanguageTag(Locale.getDefault().toLanguageTag()).name
        )
        // This is read straight after the mapping is set up and may hold no value yet, in which
        // case the state starts at SyncStatus.NONE.
        val syncStatus = workInfos.value
        // getSettings throws when there is no current user, so the view model can only be built
        // while a user exists.
        val user = getSettings()
        val settings = user.settings
        val values = settings.preferences
        // The state is built before the observers below because applyUser and refreshCounts return
        // without any change while it is still null.
        mutableState = MutableLiveData(
            SettingsUiState(
                if (language != null) Language.valueOf(language) else null,
                syncStatus ?: SyncStatus.NONE,
                values.resolveFirst(WeightUnitKey.KEY, user) as WeightUnit,
                values.resolveFirst(ResistanceWeightUnitKey.KEY, user) as WeightUnit,
                values.resolveFirst(DistanceUnitKey.KEY, user) as DistanceUnit,
                values.resolveFirst(LengthUnitKey.KEY, user) as DistanceUnit,
                (values.resolveFirst(DefaultValueKind.zeroDoubleDefault, user) as Number).toDouble(),
                preferences.rmFormula.getValue(AppSettings.PROPERTIES[1]) as OneRepMaxFormula,
                settings.statisticsDate,
                settings.firstWeekday,
                settings.autoTimerFullScreen,
                (values.resolveFirst(DefaultValueKind.seconds30Default, user) as Number).toInt(),
                values.resolveFirst(DefaultValueKind.customDefault, user) as BarType,
                buildSummary(),
                Objects.requireNonNull(TimerSound.valueOf(settings.restTimerSound)),
                preferences.finishIncompleteSetsBehavior.getValue(AppSettings.PROPERTIES[11]) as FinishIncompleteSetsBehavior,
                settings.soundEffects,
                settings.neverSleep,
                settings.timerVibrate,
                preferences.deleteSetConfirmation.getValue(AppSettings.PROPERTIES[9]),
                preferences.simpleTimers.getValue(AppSettings.PROPERTIES[6]),
                settings.previousSetFromSameTemplate,
                settings.lockCompletedSets,
                values.resolveFirst(DefaultValueKind.trueDefault, user) as Boolean,
                preferences.showUpdateRoutine.getValue(AppSettings.PROPERTIES[2]),
                timerStore.hasPendingChanges(),
                workoutRepository.getInProgressWorkoutEntry() != null,
                false
            )
        )
        uiState = mutableState
        mutableEvents = MutableLiveData()
        events = mutableEvents

        val onWorkouts: suspend () -> Unit = { refreshCounts() }
        val onUser: suspend (Any?) -> Unit = ::applyUser
        // A workout change refreshes the in-progress flag and the unsynced-data line.
        val workoutHandle = workoutRepository.observeWorkouts(ViewModelScopes.of(this), onWorkouts as Function1<Any?, Any?>)
        // A user change copies the user's settings into the state.
        val userHandle = userRepositoryImpl.observeUser(ViewModelScopes.of(this), onUser as Function2<Any?, Any?, Any?>)
        // One refresh runs at once, so the summary and flags do not wait for the first workout
        // change.
        ViewModelScopes.of(this).launch { refreshCounts() }
        // Both observation handles are closed with the view model.
        addCloseable(userHandle)
        addCloseable(workoutHandle)
    }

    /**
     * The result is the active_logs_count text for countAllRecords. If any WORKOUT entries are
     * active, a space and the unfinished_workouts_count text for that number follow. Otherwise a
     * space follows, then the lowercased workouts text in parentheses when changes await sync, or
     * the no_unfinished_workouts text when they do not.
     */
    fun buildSummary(): String {
        val builder = StringBuilder()
        builder.append(
            context.getString(R.string.active_logs_count, workoutRepository.countAllRecords())
        )
        // The query counts only active entries whose logType is "WORKOUT", passed as the $0
        // argument; the count comes back as a Number and is narrowed to Int.
        val activeWorkoutCount = (timerStore.getActiveWorkoutsQuery().query("logType == \$0", "WORKOUT").count().find() as Number)
            .toLong().toInt()
        if (activeWorkoutCount > 0) {
            builder.append(' ')
            builder.append(context.getString(R.string.unfinished_workouts_count, activeWorkoutCount))
        } else {
            builder.append(' ')
            if (timerStore.hasPendingChanges()) {
                builder.append("(")
                builder.append(context.getString(R.string.workouts).lowercase())
                builder.append(")")
            } else {
                builder.append(context.getString(R.string.no_unfinished_workouts))
            }
        }
        return builder.toString()
    }

    /** Copies the user's unit, timer and workout-screen settings into the state. */
    private suspend fun applyUser(user: Any?) {
        // The method returns quietly when the value is not a User or the state is not yet set.
        val current = user as? User ?: return
        val state = mutableState.value ?: return
        val settings = current.settings
        val values = settings.preferences
        // Only user-backed fields change. Language, sync status, the preference-backed values, the
        // summary, both workout flags and the logout flag keep their current values.
        mutableState.value = state.copy(
            weightUnit = values.resolveFirst(WeightUnitKey.KEY, current) as WeightUnit,
            resistanceWeightUnit = values.resolveFirst(ResistanceWeightUnitKey.KEY, current) as WeightUnit,
            distanceUnit = values.resolveFirst(DistanceUnitKey.KEY, current) as DistanceUnit,
            lengthUnit = values.resolveFirst(LengthUnitKey.KEY, current) as DistanceUnit,
            weightValue = (values.resolveFirst(DefaultValueKind.zeroDoubleDefault, current) as Number).toDouble(),
            statisticsDate = settings.statisticsDate,
            behaviorIndex = settings.firstWeekday,
            timerLifetime = settings.autoTimerFullScreen,
            incrementValue = (values.resolveFirst(DefaultValueKind.seconds30Default, current) as Number).toInt(),
            barType = values.resolveFirst(DefaultValueKind.customDefault, current) as BarType,
            timerSoundEffect = TimerSound.valueOf(settings.restTimerSound),
            soundEffects = settings.soundEffects,
            neverSleep = settings.neverSleep,
            timerVibrate = settings.timerVibrate,
            materialYouColors = settings.previousSetFromSameTemplate,
            lockCompletedSets = settings.lockCompletedSets,
            autoStartRestTimer = values.resolveFirst(DefaultValueKind.trueDefault, current) as Boolean,
        )
    }

    /** Recounts the workout in progress and the data still waiting for sync. */
    private fun refreshCounts() {
        val state = mutableState.value ?: return
        // The summary and both flags are rebuilt in one copy, so a single state update carries all
        // three.
        mutableState.value = state.copy(
            workoutSummary = buildSummary(),
            hasUnsyncedData = timerStore.hasPendingChanges(),
            workoutInProgress = workoutRepository.getInProgressWorkoutEntry() != null,
        )
    }

    /**
     * This throws NullPointerException when userRepository has no current user.
     */
    fun getSettings(): User {
        return userRepository.currentUser()!!
    }

    /**
     * The checks run in priority order: unsynced changes win over an in-progress workout, so with
     * both present the result is SYNC_AND_LOGOUT. Only when neither applies is null returned,
     * after logoutPending is cleared unless isLoggedOut is true.
     */
    fun resolveLogoutAction(isLoggedOut: Boolean): LogoutAction? {
        if (timerStore.hasPendingChanges()) {
            return LogoutAction.SYNC_AND_LOGOUT
        }
        if (workoutRepository.getInProgressWorkoutEntry() != null) {
            return LogoutAction.DISCARD_WORKOUT_AND_LOGOUT
        }
        if (!isLoggedOut) {
            // This relies on the state set in the constructor; when isLoggedOut is true the flag
            // is left untouched.
            mutableState.value = mutableState.value!!.copy(logoutPending = false)
        }
        return null
    }
}
