package unnamed

import android.content.Context
import androidx.work.impl.WorkDatabase_Impl
import java.util.Locale
import java.util.Objects

class AccountViewModel(
    val userRepository: UserRepository,
    workoutRepository: WorkoutRepository,
    val syncScheduler: PrWorkScheduler,
    val analyticsTracker: AppHelpers2,
    val preferences: AppSettings,
    val timerStore: WorkoutRepository,
    val accountService: AccountService,
    val workManager: WorkManagerHolder,
    val context: Context,
) : BaseViewModel() {
    var pendingRetries: Int = 0
    val workoutRepository: WorkoutDataSource = workoutRepository
    val workInfos: MediatorLiveValue<*>
    val mutableState: MutableLiveValue<SettingsUiState>
    val state: MutableLiveValue<SettingsUiState>
    val mutableEvents: MutableLiveValue<Any>
    val events: MutableLiveValue<Any>

    init {
        val userRepositoryImpl = userRepository as UserRealmRepository
        val userChanges = userRepositoryImpl.userChanges
        FlowOperators.stateIn(
            UserFlowMapper(userChanges, 0.toByte()),
            ViewModelScopes.of(this),
            SubscriptionPolicy(5000L, Long.MAX_VALUE),
            null
        )

        // Observes the work tables and maps the work infos to a sync status
        val workManagerImpl = workManager as WorkManagerHolderImpl
        val workSpecDao = workManagerImpl.database.workSpecDao()
        val invalidationTracker = workSpecDao.database.invalidationTracker()
        // A change to any of these tables re-runs the query, and the table names are validated
        // before tracking starts.
        val tableNames = arrayOf("WorkTag", "WorkProgress", "workspec", "workname")
        val query = WorkSpecQuery(workSpecDao, 15.toByte())
        invalidationTracker.observerRegistry.validateTables(tableNames)
        val liveDataContainer = invalidationTracker.liveDataContainer
        val trackingData = TrackingLiveValue(
            liveDataContainer.database as WorkDatabase_Impl,
            liveDataContainer,
            tableNames,
            query
        )
        val mapper = WorkSpecModel.INFO_MAPPER
        val taskExecutor = workManagerImpl.taskExecutor
        val lock = Any()
        val mediator = MediatorLiveValue<Any>()
        mediator.addSource(trackingData, DedupingObserver(taskExecutor, lock, mapper, mediator))
        workInfos = CommonOps.map(mediator, SyncStatusMapper(15.toByte()))

        // The default is the name of the device-locale language. A stored string that is not a
        // Language name makes valueOf throw, and a null string gives a null language.
        val language = preferences.prefs.getString(
            "language",
            Language.fromLanguageTag(Locale.getDefault().toLanguageTag()).name
        )
        // The sync status falls back to NONE while workInfos holds no value.
        val syncStatus = workInfos.value as SyncStatus?
        mutableState = MutableLiveValue(
            SettingsUiState(
                if (language != null) Language.valueOf(language) else null,
                syncStatus ?: SyncStatus.NONE,
                getSettings().settings.values.read(PrimaryUnitKey.KEY, getSettings()) as UnitSetting,
                getSettings().settings.values.read(SecondaryUnitKey.KEY, getSettings()) as UnitSetting,
                getSettings().settings.values.read(PrimaryModeKey.KEY, getSettings()) as ModeSetting,
                getSettings().settings.values.read(SecondaryModeKey.KEY, getSettings()) as ModeSetting,
                (getSettings().settings.values.read(SettingKeys.DECIMAL_SETTING, getSettings()) as Number).toDouble(),
                Objects.requireNonNull(preferences.selectionPreference.read(AppSettings.properties[1]) as SelectionOption?),
                getSettings().settings.displayOption,
                getSettings().settings.soundOption,
                getSettings().settings.timerOption,
                (getSettings().settings.values.read(SettingKeys.COUNT_SETTING, getSettings()) as Number).toInt(),
                getSettings().settings.values.read(SettingKeys.CHOICE_SETTING, getSettings()) as ChoiceSetting,
                buildSummary(),
                Objects.requireNonNull(OptionConverter.convert(getSettings().settings.plateOption)),
                Objects.requireNonNull(preferences.choicePreference.read(AppSettings.properties[11]) as ChoiceOption?),
                getSettings().settings.layoutOption,
                getSettings().settings.reminderOption,
                getSettings().settings.exportOption,
                preferences.togglePreference.get(AppSettings.properties[9]),
                preferences.loadOption(),
                getSettings().settings.chartOption,
                getSettings().settings.themeOption,
                getSettings().settings.values.read(SettingKeys.TOGGLE_SETTING, getSettings()) as Boolean,
                preferences.switchPreference.get(AppSettings.properties[2]),
                timerStore.isPaid(),
                workoutRepository.getInProgressWorkoutEntry() != null,
                false
            )
        )
        state = mutableState
        mutableEvents = MutableLiveValue()
        events = mutableEvents

        val workoutHandle = workoutRepository.observeInProgress(
            ViewModelScopes.of(this),
            AccountStateUpdater(this, null, 1.toByte())
        )
        val userHandle = userRepositoryImpl.observeUser(
            ViewModelScopes.of(this),
            AccountStateUpdater(this, null, 0.toByte())
        )
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, null, AccountSyncJob(this, null, 0.toByte()), 3)
        // Both observation handles are kept in closeables, and the workout handle needs an adapter
        // first.
        closeables.add(userHandle)
        closeables.add(CloseableAdapter(workoutHandle, 4.toByte()))
    }

    fun buildSummary(): String {
        val builder = StringBuilder()
        builder.append(
            context.getString(R.string.active_logs_count, (workoutRepository as WorkoutRepository).summaryValue())
        )
        // "$0" is bound to "WORKOUT". The count is narrowed from Long to Int.
        val activeWorkoutCount = (timerStore.logs().query("logType == \$0", "WORKOUT").count().find() as Number)
            .toLong().toInt()
        // A space always separates the two parts. The second part is the unfinished count, then
        // "(workouts)" in lower case, or the no-unfinished text.
        if (activeWorkoutCount > 0) {
            builder.append(' ')
            builder.append(context.getString(R.string.unfinished_workouts_count, activeWorkoutCount))
        } else {
            builder.append(' ')
            if (timerStore.isPaid()) {
                builder.append("(")
                builder.append(context.getString(R.string.workouts).lowercase())
                builder.append(")")
            } else {
                builder.append(context.getString(R.string.no_unfinished_workouts))
            }
        }
        return builder.toString()
    }

    fun getSettings(): UserRealm {
        // This throws when there is no current user, and init calls it many times, so a user must
        // exist before this view model is built.
        return (userRepository as UserRealmRepository).currentUser()!!
    }

    /**
     * The checks run in order, so a paid store wins over an in-progress workout. Only when neither
     * applies and not logged out is logoutPending cleared, which requires a non-null state value.
     */
    fun resolveLogoutAction(isLoggedOut: Boolean): LogoutAction? {
        if (timerStore.isPaid()) {
            return LogoutAction.SYNC_AND_LOGOUT
        }
        if ((workoutRepository as WorkoutRepository).getInProgressWorkoutEntry() != null) {
            return LogoutAction.DISCARD_WORKOUT_AND_LOGOUT
        }
        if (!isLoggedOut) {
            mutableState.value = mutableState.value!!.copy(logoutPending = false)
        }
        return null
    }
}
