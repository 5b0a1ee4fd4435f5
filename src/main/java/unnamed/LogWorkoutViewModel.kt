/*
 * Runs the workout logging screen. It loads one workout, turns it into a flat list of rows (title,
 * notes, exercise headers, set rows, timer rows, add-set buttons) and publishes them with the
 * timer state as a NormalState in mutableState. Edits are written to store.realmStore or the
 * repository and then reported on WorkoutTimerStore.eventBus or ProxyRegistry.bus. The
 * subscriptions opened in init call refresh, which reloads the workout, renumbers focus slots and
 * rebuilds the rows for the current mode: superset selection, reorder, or the normal list. The
 * updating flag makes refresh return early, both while multi-step edits run and once the screen is
 * leaving. Requests for the screen to open something go out on actionChannel, and Pro-only notices
 * go out on errorEvents.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.sydarix.data.exercises.ExerciseRealm
import io.sydarix.data.workouts.CellSetRealm
import io.sydarix.data.workouts.SetGroupRealm
import io.sydarix.data.workouts.WorkoutRealm
import io.sydarix.strong.R
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.util.helpers.WorkoutHelper
import java.util.Date
import java.util.PriorityQueue
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The dependencies split the work. repo finds and observes workouts; store holds realmStore, which
 * takes most row edits, and the timer state; exerciseRepo saves exercises. realmProvider is cast
 * to UserRealmRepository wherever the user is read. Methods that read workout, user or preferences
 * throw until those lateinit fields are set.
 */
class LogWorkoutViewModel(
    private val context: Context,
    private val realmProvider: UserRepository,
    private val apiClient: ApiClient,
    @JvmField val exerciseRepo: ExerciseMeasurementRepository,
    private val repo: WorkoutRepository,
    @JvmField val store: WorkoutTimerStore,
    @JvmField val metricFormatter: ComponentHolder3,
    private val workoutCacheSync: WorkoutCacheSync,
    @JvmField val featureFlags: AppSettings,
    @JvmField val syncManager: RestTimerAlarmScheduler,
    @JvmField val notificationHelper: RestTimerNotifier
) : ViewModel() {

    /**
     * Set by the user observer in init. Every method that reads settings, or passes the user as an
     * ExerciseSource, needs it set first, or lateinit throws.
     */
    lateinit var user: User

    /**
     * Copied from user.settings.preferences on each new user. It is read with a kind or key plus a
     * source (an exercise or the user), as in barSelection and calculatePlates.
     */
    lateinit var preferences: UserPreferences

    /**
     * Replaced by refresh with a fresh copy from repo on each rebuild. hasWorkout tells whether it
     * is set, and refresh does nothing until it is.
     */
    lateinit var workout: Workout

    /**
     * isNew gates cancelling and live-workout behavior.
     */
    var isNew = false

    /**
     * Non-null while the user picks set groups for a superset. refresh then builds only
     * ColoredHeaderCell rows. applySelection and editSuperset clear and set it.
     */
    @JvmField var selection: ExerciseCallback? = null
    /**
     * True in reorder mode, from startReorder until saveExerciseOrder. refresh builds the
     * collapsed list of buildPickingList while it holds.
     */
    private var isPickingExercise = false
    /**
     * Top and bottom offsets handed to startReorder. They become the heights of the two SpacerCell
     * rows around the reorder list.
     */
    private var scrollOffset: Pair<Int, Int>? = null
    /**
     * While true, refresh returns at once. Multi-step edits set it and clear it before their own
     * refresh. exit, cancelWorkout, finishWorkout and the non-workout path of validateFinish leave
     * it set, so later store changes do not rebuild a screen that is closing.
     */
    @JvmField var updating = false

    /**
     * Holds either a NormalState with the rows, or an event set when leaving (WorkoutEventNone) or
     * finishing (WorkoutEventEmpty). state is the same object, not a read-only view.
     */
    val mutableState = MutableLiveData<WorkoutEvent?>()
    val state = mutableState

    /**
     * Receives DefaultErrorWrapper values, such as the Pro-only notices from calculatePlates and
     * editWarmupSets. errorFlow is the same object.
     */
    val errorEvents = MutableLiveData<Any?>()
    val errorFlow = errorEvents

    /**
     * This flow has no replay or buffer. An Action emitted while nothing collects actionFlow is
     * dropped, and an emit waits for its collectors. For that reason each emit here runs in its
     * own viewModelScope.launch.
     */
    val actionChannel = MutableSharedFlow<Action>()
    val actionFlow = actionChannel.asSharedFlow()

    /**
     * Read once, at construction. When true, timers are inline: no separate timer rows or timer
     * focus slots are built, set rows cannot insert timers, and findRunningSetTimer searches the
     * sets. When false, findRunningSetTimer returns null.
     */
    @JvmField val isTimerEnabled = featureFlags.simpleTimers2

    /**
     * Set group ids in reorder order. startReorder fills it from the workout's groups,
     * moveExercise permutes it, and saveExerciseOrder writes it and then empties it.
     */
    private var exerciseOrder: ArrayList<String> = ArrayList()
    /**
     * Maps each set id to its position in the focus order and is rebuilt by refresh.
     * addSetGroupItems throws for a set missing here, so rows may only be built after refresh has
     * indexed the current workout.
     */
    private val setFocusIndexes = LinkedHashMap<String, Int>()
    /**
     * The same mapping for timer rows. It only holds sets with a rest time, and only while timers
     * are not inline.
     */
    private val timerFocusIndexes = LinkedHashMap<String, Int>()
    /**
     * Maps an exercise id to the latest earlier set group of that exercise. loadPreviousSetGroups
     * fills it, and addSetGroupItems reads it for the previous-value column.
     */
    private val exercisesById = LinkedHashMap<String, ExerciseGroup>()
    /**
     * Formatted previous-set text, keyed by the previous set's id. Entries are only added in this
     * class, so each previous set is formatted once for the life of the view model.
     */
    private val setTextCache = LinkedHashMap<String, CharSequence?>()

    init {
        // A changed user brings new settings; changed workouts or exercises rebuild the rows. The
        // log-out deletes the user (the observer then gets null) while this screen may still live.
        val onUser: suspend (Any?) -> Unit = { changed ->
            if (changed is User) {
                user = changed
                preferences = user.settings.preferences
                // refresh returns early while the workout is unset, so the first user emission
                // only stores the settings.
                refresh()
            }
        }
        // One callback serves both workout changes and exercise changes: either one rebuilds the
        // whole list.
        val onChange: suspend () -> Unit = { refresh() }
        val userSubscription = (realmProvider as UserRealmRepository).observeUser(
            viewModelScope,
            onUser as Function2<*, *, *>
        )
        val workoutSubscription = repo.observeWorkouts(viewModelScope, onChange as Function1<*, *>)
        // A ChangeCallback wrapping onChange is registered for the Exercise class in
        // viewModelScope and held as a closeable subscription.
        val exerciseSubscription = WorkflowFlow(
            ProxyRegistry.newProxy(arrayOf<Class<*>>(Exercise::class.java), ChangeCallback(viewModelScope, onChange as Function1<*, *>, 0)),
            0
        )

        // Re-run the state action whenever the workout store reports a change
        val changes = WorkoutTimerStore.eventBus
        // launchIn starts the collection in viewModelScope, so it is cancelled together with the
        // view model.
        val timerSubscription = WorkflowFlow(
            changes.onEach(OwnerActionLambda(this, null, 0) as suspend (Any?) -> Unit).launchIn(viewModelScope),
            3
        )

        // addCloseable closes each subscription when the view model is cleared, which stops all
        // observation started in init.
        addCloseable(userSubscription)
        addCloseable(workoutSubscription)
        addCloseable(exerciseSubscription)
        addCloseable(timerSubscription)
    }

    val sharedEvents = MutableSharedFlow<Any>()
    val sharedCommands = MutableSharedFlow<Any>()

    // The first commit started two collectors here and registered two closeables (LogWorkoutDelayed
    // 0/1, LogWorkoutCleanup 0/1); no class of those names exists and nothing emits into the two
    // flows above, so none is started.

    val userStore get() = realmProvider as UserRealmRepository

    /**
     * Callers check this before calling methods that read workout, since those throw while it is
     * unset.
     */
    fun hasWorkout() = this::workout.isInitialized

    /**
     * Builds a fresh Workout from the repository's record, or returns null when no record has that
     * id. refresh stops on null, while finishWorkout and loadPreviousSetGroups fall back to the
     * held workout.
     */
    fun findWorkout(id: String): Workout? = repo.findWorkoutById(id)?.let { MiscUtilKt.toWorkoutDefault(it) }

    /** Leaves an unchanged workout: the screen closes and nothing is written. */
    fun exit() {
        // Set first, so a store change arriving afterwards does not rebuild rows over the closing
        // state.
        updating = true
        mutableState.value = WorkoutEventNone
    }

    /**
     * Builds the bar picker for one source. It joins the custom bars with the five standard bars
     * (labels from resources) and sorts them together. It returns them with the index of the bar
     * the preferences select and the weight unit to display.
     */
    fun barSelection(source: ExerciseSource): BarSelection {
        val standardBars = listOf(
            BarType.OLYMPIC_BAR,
            BarType.SHORT_BAR,
            BarType.EZ_BAR,
            BarType.HEX_BAR,
            BarType.NONE
        )
        val customBars = apiClient.customBars()
        val bars = (customBars + standardBars.map { bar ->
            Bar(
                bar.name,
                context.getString(bar.labelRes()),
                bar.kilogramWeight,
                bar.poundWeight,
                false
            )
        }).sortedWith(VariableComparator(3))

        // A custom bar matches when the stored type is CUSTOM and its kilograms equal the stored
        // weight exactly. A standard bar matches by enum name. With no match the index is -1.
        val selectedIndex = bars.indexOfFirst { bar ->
            val barType = preferences.get(DefaultValueKind.customDefault, source) as BarType
            if (bar.isCustom) {
                barType == BarType.CUSTOM &&
                    bar.kilograms == (preferences.get(DefaultValueKind.zeroDoubleDefault, source) as Number).toDouble()
            } else {
                barType.name == bar.id
            }
        }

        val unit = preferences.get(WeightUnitKey.KEY, source) as WeightUnit
        // The callback maps a picked index back into the same sorted list and saves that bar
        // through selectBar.
        return BarSelection(bars, selectedIndex, unit) { index -> selectBar(source, bars[index]) }
    }

    /**
     * The picked bar becomes the source's bar type; a custom bar also stores its weight in
     * kilograms, which barSelection and calculatePlates match it by.
     */
    fun selectBar(source: ExerciseSource, bar: Bar) {
        // The settings object is changed in place and then handed whole to updateSettings.
        val settings = user.settings
        if (bar.isCustom) {
            settings.preferences.put(source, DefaultValueKind.customDefault, BarType.CUSTOM)
            settings.preferences.put(source, DefaultValueKind.zeroDoubleDefault, bar.kilograms)
        } else {
            // BarType.valueOf throws if the id is not a constant name. Standard bars get their id
            // from bar.name in barSelection.
            settings.preferences.put(source, DefaultValueKind.customDefault, BarType.valueOf(bar.id))
        }
        UserRepository.updateSettings(realmProvider, settings)
    }

    /**
     * Works out the plates per side for a typed total. Users without Pro get an error event and
     * null. Otherwise it searches plate counts, keeping those with an exact PlateMath.remainder of
     * 0, or else the smallest non-negative remainder. It returns every plate with its count, the
     * weight actually loaded, the bar and the leftover.
     */
    fun calculatePlates(source: ExerciseSource, input: String): BarbellLoad? {
        val currentUser = (realmProvider as UserRealmRepository).getUser()
        if (!currentUser.isPro()) {
            val wrapper = DefaultErrorWrapper(ErrorCode.SAAS_SHOW_PLATE_CALCULATOR)
            this.errorEvents.value = wrapper
            return null
        }

        // A comma counts as the decimal separator, so "62,5" becomes 62.5. Text that still fails
        // to parse counts as 0.
        val targetWeight = input.replace(',', '.').toDoubleOrNull() ?: 0.0
        val unit = preferences.get(WeightUnitKey.KEY, source) as WeightUnit

        // Only plates of the current unit count, in VariableComparator order. From here on,
        // weights, counts and plates share that order by index.
        @Suppress("UNCHECKED_CAST")
        val plates = (preferences.get(DefaultValueKind.enumListDefault, source) as Iterable<ExerciseTypeEnum>)
            .filter { it.unit == unit }
            .sortedWith(VariableComparator(4))

        // Plate weights in thousandths so the search can work with integers
        val weights = plates.map { (it.weight * 1000.0).roundToInt() }.toIntArray()

        // An exercise has the preference kinds of its cells; the user (no exercise) has them all.
        val kinds: List<*> = if (source is Exercise) source.collectCellTypes() else listOf(DefaultValueKind.customDefault)
        // An exercise whose cells lack the bar preference kind is treated as a custom bar, so only
        // its stored weight counts. Plate weights above are in thousandths, so 2.5 becomes 2500
        // and 1.25 becomes 1250.
        val barType: BarType = if (!kinds.contains(DefaultValueKind.customDefault)) {
            BarType.CUSTOM
        } else {
            preferences.get(DefaultValueKind.customDefault, source) as BarType
        }

        // The stored bar weight. For a custom bar, selectBar stores it in kilograms.
        var barWeight = (preferences.get(DefaultValueKind.zeroDoubleDefault, source) as Number).toDouble()
        // A custom bar used with a non-kilogram unit takes its own pound weight through
        // WeightUnit.POUNDS.convert, found by an exact kilogram match. Without a match the stored
        // value stays. A matched bar with null pounds throws.
        if (barType == BarType.CUSTOM && unit != WeightUnit.KILOGRAMS) {
            val customBar = apiClient.customBars().firstOrNull { it.kilograms == barWeight }
            if (customBar != null) {
                barWeight = WeightUnit.POUNDS.convert(customBar.pounds!!, WeightUnit.KILOGRAMS)
            }
        }

        // Weight needed on each side of the bar
        val halfTarget = ((targetWeight - barType.convertWeight(barWeight, unit)) * 1000.0).roundToInt() / 2

        // The search starts from zero plates of each kind. Example: a target of 100 with a bar
        // converting to 20 gives (100 - 20) * 1000 / 2 = 40000 per side. A half-target below zero,
        // when the bar alone is heavier, skips the search and loads nothing.
        var counts = IntArray(weights.size)
        if (halfTarget >= 0) {
            // Best-first search over plate counts, limited to 250 expansions
            val visited = LinkedHashMap<PlateCounts, Int>()
            // Queue order comes from VariableComparator. Each node carries its depth (plates added
            // so far), its remainder and its counts.
            val queue = PriorityQueue<PlateSearchNode>(VariableComparator(6))
            var bestRemainder = PlateMath.remainder(halfTarget, weights, counts)
            queue.add(PlateSearchNode(0, bestRemainder, counts))
            // visited keeps the least depth at which each count vector was queued. PlateCounts
            // wraps the array so it can serve as a map key.
            visited[PlateCounts(counts)] = 0
            var steps = 0
            // The limit of 250 polls bounds the work. When it runs out, or the queue empties, the
            // best counts found so far are used.
            while (queue.isNotEmpty() && steps < 250) {
                steps++
                val node = queue.poll()
                val current = node.counts
                val remainder = PlateMath.remainder(halfTarget, weights, current)
                // A node that overshoots, with a negative remainder, is neither kept nor expanded,
                // which ends that branch.
                if (remainder >= 0) {
                    // An exact fit stops the search at once and is used as it stands.
                    if (remainder == 0) {
                        counts = current
                        break
                    }
                    if (remainder < bestRemainder) {
                        bestRemainder = remainder
                        counts = current
                    }
                    // Each child adds one plate of one kind, so a node with n plate kinds has n
                    // children.
                    val candidates = ArrayList<IntArray>()
                    for (index in current.indices) {
                        val next = current.copyOf(current.size)
                        next[index]++
                        candidates.add(next)
                    }
                    for (next in candidates) {
                        val depth = node.depth + 1
                        val nextRemainder = PlateMath.remainder(halfTarget, weights, next)
                        val key = PlateCounts(next)
                        // A child is queued only if it is unseen, or now reached in fewer steps.
                        // Example: adding 20 then 10 and adding 10 then 20 reach one vector at the
                        // same depth, so it is queued once.
                        if (depth < (visited[key] ?: Int.MAX_VALUE)) {
                            visited[key] = depth
                            queue.add(PlateSearchNode(depth, nextRemainder, next))
                        }
                    }
                }
            }
        }

        val target = ((targetWeight - barType.convertWeight(barWeight, unit)) * 1000.0).roundToInt() / 2
        if (counts.size == weights.size) {
            var loaded = 0
            for (index in counts.indices) {
                loaded += counts[index] * weights[index]
            }
            // missing is the per-side shortfall in thousandths, and remaining doubles it back to
            // both sides in the unit. Example: per-side target 41000 with 40000 loaded gives
            // missing 1000 and remaining 2.0, so the reported load is the target minus 2.0.
            val missing = target - loaded
            // Every plate kind appears in the map, including those with count 0.
            val plateCounts = plates.mapIndexed { index, _ -> Pair(plates[index], counts[index]) }.toMap()
            val remaining = missing * 2 / 1000.0
            return BarbellLoad(plateCounts, targetWeight - remaining, barWeight, barType, unit, remaining)
        }
        error("x and y must have the same size")
    }

    /**
     * Applies the superset editor. With hasPrevious, the picked groups join a new superset; with
     * hasNext, they leave theirs. Each branch writes in one transaction, posts a workout UPDATE,
     * ends selection mode and rebuilds the rows. If neither holds, nothing changes and selection
     * stays open.
     */
    fun applySelection(selectionState: ExerciseCallback) {
        val ids = selectionState.ids
        when {
            selectionState.hasPrevious() -> {
                val realm = repo.findWorkoutById(workout.id)
                // If the workout record is gone, nothing is written, but selection mode still
                // ends.
                if (realm != null) {
                    (repo.primary as LocalStore).write { tx ->
                        // The picked groups join one new superset; groups left alone in theirs lose it.
                        val latest = (tx as LocalStore).findLatest(realm) as WorkoutRealm?
                        if (latest != null) {
                            // One above maxSuperSetIndex. Example: with groups in supersets 1 and
                            // 2, the picked groups get 3.
                            val superSetIndex = latest.maxSuperSetIndex + 1
                            latest.setGroupsList.filter { it.getId() in ids }.forEach { it.setSuperSetIndex(superSetIndex) }
                            WorkoutTimerStore.clearOrphanSuperSets(latest)
                            latest.updateLastChanged()
                        }
                    }
                    // Posted after the write block returns, outside the transaction.
                    ProxyRegistry.bus.post(Event(Workout::class.java, EventKind.UPDATE, ""))
                }
                this.selection = null
                this.refresh()
            }

            selectionState.hasNext() -> {
                val realm = repo.findWorkoutById(workout.id)
                if (realm != null) {
                    (repo.primary as LocalStore).write { tx ->
                        // The picked groups leave their supersets; groups left alone lose theirs too.
                        val latest = (tx as LocalStore).findLatest(realm) as WorkoutRealm?
                        if (latest != null) {
                            latest.setGroupsList.filter { it.getId() in ids }.forEach { it.setSuperSetIndex(null) }
                            WorkoutTimerStore.clearOrphanSuperSets(latest)
                            latest.updateLastChanged()
                        }
                    }
                    ProxyRegistry.bus.post(Event(Workout::class.java, EventKind.UPDATE, ""))
                }
                this.selection = null
                this.refresh()
            }
        }
    }

    /**
     * Appends one set group's rows in this order: exercise header, sticky note, column labels,
     * group notes, then for each set its row and, with separate timers and a rest time, its timer
     * row, and finally the add-set button. It reads workout, user, preferences and the focus maps,
     * so refresh must have indexed the current workout.
     */
    fun addSetGroupItems(items: MutableList<SetPosition>, group: ExerciseGroup) {
        val isNotWorkout = !isWorkout()
        // The superset index picks the row color. Groups outside a superset get no color.
        val colorRes = group.superSetIndex
        val ref = group.exerciseRef
        val sets = group.sets
        val color: Int? = if (colorRes == null) null else WorkoutHelper.getSuperSetColor(context, colorRes)

        // A SkeletonExercise reference gets a single NoteHeaderCell that can delete the group, and
        // no other rows.
        if (ref is SkeletonExercise) {
            items.add(NoteHeaderCell(group, color, ::deleteExercise))
            return
        }

        // Throws if the reference does not resolve to an exercise.
        val exercise = ref.get() as Exercise? ?: error("Exercise must be resolved at this point")
        @Suppress("UNCHECKED_CAST")
        val cellConfigs = exercise.cellTypeConfigs as List<ExerciseTag>
        val stickyNote = exercise.prompts
        val exerciseId = exercise.id

        // The header metric chosen for the exercise is stored on its record as setGroupMetricName.
        // With no record or no name, no metric is shown. MetricKind.valueOf throws on an unknown
        // name.
        val realm = store.realmStore
            .query(ExerciseRealm::class, "id == $0", exerciseId)
            .first()
            .find() as ExerciseRealm?
        val metricType = if (realm == null || realm.setGroupMetricName == null) {
            null
        } else {
            MetricKind.valueOf(realm.setGroupMetricName!!)
        }
        // The metric is paired with its value formatted for this group.
        val currentMetric = if (metricType != null) {
            ObjectPair(metricType, metricFormatter.formatValue(metricType, group))
        } else {
            null
        }

        val equipment = exercise.primaryConfig
        // The when lists every ExerciseCategory constant without an else, so a new constant must get a
        // metric list here before this compiles. Each metric value is lazy and is computed only
        // when read.
        val metricEntries = if (equipment != null) {
            val available = when (equipment) {
                ExerciseCategory.BARBELL, ExerciseCategory.DUMBBELL, ExerciseCategory.MACHINE_OTHER -> listOf(
                    MetricKind.TOTAL_VOLUME, MetricKind.VOLUME_INCREASE,
                    MetricKind.TOTAL_REPS, MetricKind.AVG_WEIGHT_PER_REP
                )

                ExerciseCategory.BODYWEIGHT, ExerciseCategory.ASSISTED_BODYWEIGHT, ExerciseCategory.REPS_ONLY -> listOf(
                    MetricKind.TOTAL_REPS, MetricKind.AVG_REPS_PER_SET
                )

                ExerciseCategory.CARDIO -> listOf(
                    MetricKind.TOTAL_DISTANCE,
                    MetricKind.TOTAL_TIME
                )

                ExerciseCategory.DURATION -> listOf(
                    MetricKind.TOTAL_TIME,
                    MetricKind.AVG_TIME
                )
            }
            available.map { metric ->
                Pair(metric, lazy(LambdaTask(this, metric, group, 11)))
            }
        } else {
            null
        }
        // An exercise without a primaryConfig gets an empty metric list.
        val metrics = metricEntries ?: emptyList()

        val name = exercise.localizedName
        // The header's warm-up entry shows only for exercises logged with weight and reps. The
        // state is UPDATE when the group already has warm-up sets and ADD otherwise.
        val metricState = if (cellConfigs.any { it.cellType is WeightType } && cellConfigs.any { it.cellType is RepsUnit }) {
            if (sets.any { it.cellSetTag == SetType.WARM_UP }) MetricState.UPDATE else MetricState.ADD
        } else {
            MetricState.HIDDEN
        }
        val hasStickyNote = stickyNote != null
        // The header offers rest timers when timers are inline, or when any set already has a rest
        // time.
        val hasRestTimers = isTimerEnabled || sets.any { it.restTimer != null }

        // The two SetActionHandler values bind the header's replace and rest-timer actions to
        // replaceExercise and editRestTimer on this view model.
        items.add(
            ExerciseHeaderCell(
                group, currentMetric, metrics, color, name,
                false, metricState, hasRestTimers, hasStickyNote,
                ::updateMetric, ::addNote, ::editWarmupSets,
                SetActionHandler(
                    1, this, LogWorkoutViewModel::class.java, "replaceExercise",
                    "replaceExercise(Lio/sydarix/strong/ui/log_workout/LWItem\$ExerciseName;)V", 0, 3
                ),
                SetActionHandler(
                    1, this, LogWorkoutViewModel::class.java, "editRestTimer",
                    "editRestTimer(Lio/sydarix/strong/ui/log_workout/LWItem\$ExerciseName;)V", 0, 22
                ),
                ::addStickyNote, ::editSuperset, ::deleteExercise
            )
        )

        // The sticky-note row appears only when the exercise has prompts. Its delete action goes
        // to deleteStickyNote.
        if (stickyNote != null) {
            items.add(
                NumberInputCell(
                    group, stickyNote, color,
                    ::updateStickyNote,
                    SetActionHandler(
                        1, this, LogWorkoutViewModel::class.java, "deleteStickyNote",
                        "deleteStickyNote(Lio/sydarix/strong/ui/log_workout/LWItem\$StickyNote;)V", 0, 4
                    ) as Function1<NumberInputCell, Unit>
                )
            )
        }

        // Column headers for the visible cells
        val labels = cellConfigs.filter { !it.isExponent }.map { config ->
            val type = config.cellType
            val prefs = preferences
            // Weights show the weight unit, signed for bodyweight exercises with added or
            // assisting weight; distances and lengths show their unit.
            val weightUnit = (prefs.get(WeightUnitKey.KEY, exercise) as WeightUnit).symbol
            // The two bodyweight constants are checked by identity before the type tests, so they
            // get a signed unit. Example: with a unit symbol of kg, assisted shows "(-kg)" and
            // weighted shows "(+kg)".
            when {
                type === WeightedBodyweightCategory.ASSISTED_BODYWEIGHT -> "(-$weightUnit)"
                type === WeightedBodyweightCategory.WEIGHTED_BODYWEIGHT -> "(+$weightUnit)"
                type is BoundedSumFormula -> weightUnit
                type is RestTimerMode -> context.getString(R.string.all__reps_unit)
                type is NoteCellType -> ""
                type is DistanceDefinition -> (prefs.get(DistanceUnitKey.KEY, exercise) as DistanceUnit).symbol
                type is LengthCellType -> (prefs.get(LengthUnitKey.KEY, exercise) as DistanceUnit).symbol
                type is DurationDefinition || type is DurationOption -> context.getString(R.string.log_workout__time)
                type is RepsUnit -> context.getString(R.string.all__reps)
                type is CaloriesCellType -> "kcal"
                type is RpeDefinition -> "RPE"
                type is PercentageUnit -> "%"
                else -> ""
            }
        }
        // Exponent cells get no label, which matches visibleCount on the set rows.
        items.add(GroupCell(group, labels, color, isNotWorkout))

        // Previous sets are split into warm-ups and the rest, and each list is matched by position
        // on its own.
        val previousSets = exercisesById[exerciseId]?.sets ?: emptyList()
        val previousWarmUps = previousSets.filter { it.cellSetTag == SetType.WARM_UP }
        val previousWorkSets = previousSets.filter { it.cellSetTag != SetType.WARM_UP }

        // Group notes come before the sets. Each row carries the group id and the note index that
        // updateNote and deleteNote use.
        group.notes.forEachIndexed { index, text ->
            items.add(
                InputCell(
                    null, group.id, index, text, color,
                    ::updateNote,
                    ::deleteNote
                )
            )
        }

        // lastRest ends as the last set's rest, or zero when that set has none. It stays null only
        // for a group with no sets; then the exercise's default rest is used.
        var lastRest: Duration? = null
        // workIndex counts non-drop work sets, dropIndex counts drop sets, and warmUpIndex counts
        // warm-ups.
        var workIndex = 0
        var dropIndex = 0
        var warmUpIndex = 0
        for (set in sets) {
            val tag = set.cellSetTag
            val isWarmUp = tag == SetType.WARM_UP
            val completed = set.isCompleted
            val restSeconds = set.restTimer
            val setId = set.id

            // Match the set with the same position in the previous workout
            val previous: CellSet?
            val number: Int
            if (isWarmUp) {
                // A previous set with no value in any cell is ignored.
                previous = previousWarmUps.getOrNull(warmUpIndex)?.takeIf { hasAnyValue(it, cellConfigs) }
                warmUpIndex++
                number = warmUpIndex
            } else {
                // Drop sets also consume previous work sets, so the lookup index is work plus drop
                // count, while the shown number counts only non-drop sets. Example: work, drop,
                // work reads previous 0, 1, 2 and shows the numbers 1, 1, 2.
                previous = previousWorkSets.getOrNull(workIndex + dropIndex)
                    ?.takeIf { hasAnyValue(it, cellConfigs) }
                if (tag == SetType.DROP_SET) {
                    dropIndex++
                } else {
                    workIndex++
                }
                number = workIndex
            }

            // The cache is keyed by previous set id and checked with containsKey, so a cached null
            // is returned as well.
            val previousText: CharSequence? = if (previous != null) {
                val key = previous.id
                if (setTextCache.containsKey(key)) {
                    setTextCache[key]
                } else {
                    val prefs = preferences
                    val exerciseSource = (if (ref != null) ref.get() as Exercise? else null)!!
                    // Formatted with colors for this group and exercise, then stored in the cache.
                    val builder: SpannableStringBuilder = DiffCallbackBase.formatSpannedNumber(
                        previous, context, prefs, FormatStyle.SIMPLE, SetLabelStyle.TEXT_WITH_COLORS, group, exerciseSource
                    )
                    setTextCache[key] = builder
                    builder
                }
            } else {
                null
            }

            if (restSeconds != null) {
                (restSeconds.toFloat() * 1000.0f).toLong().toDuration(DurationUnit.MILLISECONDS)
            }

            val updateTagRef = ::updateSetTag
            // Set rows offer to insert a timer only when timers are shown as separate rows.
            val canInsertTimer = !isTimerEnabled
            val hasTimer = restSeconds != null
            // The rest a timer for this set starts with: the warm-up rest for warm-ups, else the work-set rest
            val restKind = if (tag == SetType.WARM_UP) RestTimerSetKind.WARM_UP_SETS else RestTimerSetKind.WORK_SETS
            val precision = (preferences.get(restKind.key, exercise) as Number).toInt()
            val insertTimerRef = SetActionHandler(
                1, this, LogWorkoutViewModel::class.java, "insertAdjacentTimer",
                "insertAdjacentTimer(Lio/sydarix/strong/ui/log_workout/LWItem\$Set;)V", 0, 14
            )
            val deleteAdjacentTimerRef = SetActionHandler(
                1, this, LogWorkoutViewModel::class.java, "deleteAdjacentTimer",
                "deleteAdjacentTimer(Lio/sydarix/strong/ui/log_workout/LWItem\$Set;)V", 0, 15
            )
            val previousId = previous?.id
            val resetPreviousRef = SetActionHandler(
                1, this, LogWorkoutViewModel::class.java, "resetPreviousSet",
                "resetPreviousSet(Lio/sydarix/strong/ui/log_workout/LWItem\$Set;)V", 0, 16
            )
            // A set differs from its previous set when any cell's actual value or the set tag
            // differs. A set with no previous never counts as differing.
            val differsFromPrevious = previous != null &&
                (cellConfigs.any { set.getActual(it.cellType) != previous.getActual(it.cellType) } || tag != previous.cellSetTag)
            val visibleCount = cellConfigs.count { !it.isExponent }
            // Each cell type maps to its formatted actual value, with the formatted predicted
            // value as a hint. If two configs share a cell type, the last one wins.
            val cellTexts = cellConfigs.associateByTo(LinkedHashMap(), { it.cellType }, { config ->
                val type = config.cellType
                val value = DataClassBase.formatValue(type, context, preferences, exercise, set.getActual(type))
                val hint = DataClassBase.formatValue(type, context, preferences, exercise, set.getPredicted(type), true)
                CellValue(value, hint)
            })
            val updateCellRef = ::updateCellValue
            val type = workout.logType
            // Completed and filled states show only in workouts, never in templates or other log
            // types.
            val showCompleted = type == SetGroupType.WORKOUT && completed
            val isFilled = type == SetGroupType.WORKOUT && hasRequiredValues(set, cellConfigs)
            val checkSetRef = SetActionHandler(
                1, this, LogWorkoutViewModel::class.java, "checkSet",
                "checkSet(Lio/sydarix/strong/ui/log_workout/LWItem\$Set;)V", 0, 6
            )
            val deleteSetRef = SetActionHandler(
                1, this, LogWorkoutViewModel::class.java, "deleteSet",
                "deleteSet(Lio/sydarix/strong/ui/log_workout/LWItem\$Set;)V", 0, 7
            )
            val confirmDeleteRef = SetActionHandler(
                1, this, LogWorkoutViewModel::class.java, "deleteSetConfirmation",
                "deleteSetConfirmation(Lio/sydarix/strong/ui/log_workout/LWItem\$Set;)Z", 0, 8
            )
            // Throws if refresh has not indexed this set; see setFocusIndexes.
            val focusIndex = setFocusIndexes[setId] ?: error("Focus index must exist for set $setId")
            val prefs = preferences
            val setRowOption = user.settings.lockCompletedSets

            items.add(
                CellSetData(
                    setId, number, tag, updateTagRef, canInsertTimer, hasTimer, precision,
                    insertTimerRef, deleteAdjacentTimerRef, previousId, previousText, resetPreviousRef,
                    differsFromPrevious, cellConfigs, visibleCount, cellTexts, updateCellRef,
                    showCompleted, isFilled, checkSetRef, deleteSetRef, confirmDeleteRef,
                    ::increment, ::decrement, focusIndex, color, setRowOption, prefs, exercise
                )
            )

            // Seconds become milliseconds through Float, so 90 becomes 90000 ms.
            val rest = if (restSeconds != null) {
                (restSeconds.toFloat() * 1000.0f).toLong().toDuration(DurationUnit.MILLISECONDS)
            } else {
                Duration.ZERO
            }
            lastRest = rest

            if (!isTimerEnabled) {
                // In a live workout this is the checked state of the set's own row, added just
                // above. Otherwise it is false.
                val previousChecked = if (isLiveWorkout()) {
                    val lastRow = items.filterIsInstance<CellSetData>().lastOrNull { it.cellSetId == setId }
                    lastRow != null && lastRow.checked
                } else {
                    false
                }
                val timerStart = set.startDate
                // Templates get no timer end. Otherwise the set's end date is used, or, for a
                // completed set without one, the workout's end date.
                val timerEnd: Date? = if (workoutType() == SetGroupType.TEMPLATE) {
                    null
                } else {
                    set.endDate ?: if (completed) workout.endDate else null
                }
                // Only sets with a rest time get a timer row. It uses the focus slot refresh
                // reserved right after the set's own slot.
                if (restSeconds != null) {
                    val timerStopped = set.pauseDate
                    val timerFocus = timerFocusIndexes[setId]
                        ?: error("Focus index must exist for timer of set $setId")
                    items.add(
                        TimerCell(
                            set, rest.inWholeMilliseconds, timerStart, timerEnd, timerStopped, color, timerFocus, previousChecked,
                            preferences,
                            ::updateTimerValue,
                            SetActionHandler(
                                1, this, LogWorkoutViewModel::class.java, "startTimer",
                                "startTimer(Lio/sydarix/strong/ui/log_workout/LWItem\$Timer;)V", 0, 9
                            ),
                            SetActionHandler(
                                1, this, LogWorkoutViewModel::class.java, "pauseTimer",
                                "pauseTimer(Lio/sydarix/strong/ui/log_workout/LWItem\$Timer;)V", 0, 10
                            ),
                            SetActionHandler(
                                1, this, LogWorkoutViewModel::class.java, "skipTimer",
                                "skipTimer(Lio/sydarix/strong/ui/log_workout/LWItem\$Timer;)V", 0, 11
                            ),
                            SetActionHandler(
                                1, this, LogWorkoutViewModel::class.java, "resetTimer",
                                "resetTimer(Lio/sydarix/strong/ui/log_workout/LWItem\$Timer;)V", 0, 12
                            ),
                            ::increment,
                            ::decrement,
                            SetActionHandler(
                                1, this, LogWorkoutViewModel::class.java, "deleteTimer",
                                "deleteTimer(Lio/sydarix/strong/ui/log_workout/LWItem\$Timer;)V", 0, 13
                            )
                        )
                    )
                }
            }
        }

        // With no sets, the default is the exercise's preferred rest in seconds.
        val defaultRest = lastRest
            ?: (preferences.get(DefaultValueKind.seconds120Default, exercise) as Number).toInt()
                .toDuration(DurationUnit.SECONDS)
        // The add-set button is left out once a group has 200 sets.
        if (sets.size < 200) {
            items.add(
                TimerButtonCell(
                    group, defaultRest.inWholeMilliseconds, color,
                    SetActionHandler(
                        1, this, LogWorkoutViewModel::class.java, "addSet",
                        "addSet(Lio/sydarix/strong/ui/log_workout/LWItem\$AddSet;)V", 0, 17
                    )
                )
            )
        }
    }

    /** A workout note (workoutId set) or a set group's note at note.index takes the typed text. */
    fun updateNote(note: InputCell, text: String) {
        val database = store.realmStore
        val workoutId = note.workoutId
        // A missing record ends the call without writing. Otherwise RealmEditLambda gets the note
        // index, the record and the text.
        if (workoutId != null) {
            val realm = database.query(WorkoutRealm::class, "id == $0", workoutId).first().find() as WorkoutRealm?
                ?: return
            database.write(RealmEditLambda(3, note.noteIndex, realm, text))
        } else {
            // setGroupId!! throws for a note row that has neither id.
            val realm = database.query(SetGroupRealm::class, "id == $0", note.setGroupId!!).first().find() as SetGroupRealm?
                ?: return
            database.write(RealmEditLambda(2, note.noteIndex, realm, text))
        }
    }

    /** The exercise's sticky note takes the typed text; the stored exercise is copied and saved. */
    fun updateStickyNote(item: NumberInputCell, text: String) {
        val exercise = item.cellSetData.exerciseRef.get() as Exercise? ?: return
        // The stored exercise is used as the base, not the row's copy, so the other fields come
        // from storage.
        val stored = exerciseRepo.findExerciseWrapper(exercise.id)?.get() as Exercise? ?: return
        ExerciseMeasurementRepository.insertArray(
            exerciseRepo, arrayOf(Exercise.`copy$default`(stored, null, null, false, null, null, null, null, text, 3583))
        )
    }

    /** A null tag makes the set a plain one. */
    fun updateSetTag(item: CellSetData, tag: SetType?) {
        val database = store.realmStore
        val cellSet = database.query(CellSetRealm::class, "id == $0", item.cellSetId).first().find() as CellSetRealm?
            ?: return
        // The record is resolved again inside the transaction with findLatest. A record gone by
        // then is skipped.
        database.write { realm ->
            ((realm as LocalStore).findLatest(cellSet) as CellSetRealm?)?.setCellSetTag(tag?.name)
        }
        WorkoutTimerStore.eventBus.emit(false)
    }

    /** The typed text is parsed in the set's exercise units and stored as the cell's value. */
    fun updateCellValue(item: CellSetData, cellType: ValueFormatter2, text: String) {
        // Parsing uses the row's settingProvider as the source, so units follow that exercise's
        // settings.
        val value = DataClassBase.parseValue(cellType, text, preferences, item.settingProvider)
        store.setCellSetValue(item.cellSetId, cellType, value, true, false)
    }

    /** The typed rest time is stored as the set's rest timer value. */
    fun updateTimerValue(item: TimerCell, text: String) {
        val value = DataClassBase.parseValue(RestTimerMode.REST_TIMER, text, preferences, user)
        store.setCellSetValue(item.cellSet.id, RestTimerMode.REST_TIMER, value, false, false)
    }

    /** Whether the set holds a value in any of the exercise's cells. */
    private fun hasAnyValue(set: CellSet, cellConfigs: List<ExerciseTag>) =
        cellConfigs.any { set.getActual(it.cellType) != null }

    /** Whether the exercise has mandatory cells and the set holds a value in each of them. */
    private fun hasRequiredValues(set: CellSet, cellConfigs: List<ExerciseTag>): Boolean {
        // Modifiable cells count as required. An exercise with none never counts as filled, so
        // validateFinish never flags its unchecked sets.
        val required = cellConfigs.filter { it.isModifiable }
        return required.isNotEmpty() && required.all { set.getActual(it.cellType) != null }
    }


    fun trackEvent(event: TrackingEvent) {
        // No analytics service is served here (and the user settings keep no tracking switch):
        // the event is dropped.
    }

    /**
     * Moves a header during reorder. It permutes exerciseOrder and moves the header row in the
     * shown list without reloading. Nothing is saved until saveExerciseOrder.
     */
    fun moveExercise(from: ExerciseHeaderCell, to: ExerciseHeaderCell) {
        val fromIndex = exerciseOrder.indexOf(from.group.id)
        val toIndex = exerciseOrder.indexOf(to.group.id)
        if (fromIndex != -1 && toIndex != -1) {
            val order = exerciseOrder
            // Remove, then insert at the target index. Example: moving a in [a, b, c] to c's index
            // 2 gives [b, c, a].
            order.add(toIndex, order.removeAt(fromIndex))
            val q = this.mutableState
            val listState = q.value as? NormalState
            // When the state is not a NormalState, only exerciseOrder changes.
            if (listState != null) {
                val items = listState.items.toMutableList()
                val fromItem = items.indexOf(from)
                val toItem = items.indexOf(to)
                if (fromItem != -1 && toItem != -1) {
                    items.add(toItem, items.removeAt(fromItem))
                    // The rows are swapped through NormalState.copy. If either row is missing,
                    // refresh rebuilds the list from exerciseOrder instead.
                    q.value = NormalState.copy(listState, ArrayList(items), null, 0)
                    return
                }
                this.refresh()
            }
        }
    }

    /**
     * Rebuilds the whole screen state. It reloads the workout, renumbers the focus slots, builds
     * the rows for the current mode, works out the running timer and publishes a NormalState.
     * After publishing, it launches further work on the IO dispatcher.
     */
    fun refresh() {
        // Skipped while an edit holds updating, and after the screen has started leaving.
        if (this.updating) return
        if (!this::workout.isInitialized) return

        // If the workout record is gone, the previous state stays on screen.
        val loaded = findWorkout(this.workout.id) ?: return
        this.workout = loaded
        this.setFocusIndexes.clear()
        this.timerFocusIndexes.clear()

        // Focus order: every set row and, unless timers are inline, the timer row of every set
        // with a rest time. Set rows and timer rows share one running index in row order, which
        // matches the rows addSetGroupItems builds.
        var index = 0
        for (group in this.workout.setGroups) {
            for (set in group.sets) {
                // Example with separate timers: set A with a rest gets slot 0 and its timer gets
                // 1, then set B without a rest gets 2.
                this.setFocusIndexes[set.id] = index++
                if (!isTimerEnabled && set.restTimer != null) this.timerFocusIndexes[set.id] = index++
            }
        }

        val currentSelection = this.selection
        // In selection mode, each group becomes a ColoredHeaderCell, marked when its id is in the
        // selection.
        val items: List<SetPosition> = if (currentSelection != null) {
            buildList {
                for (group in workout.setGroups) {
                    val colorRes = group.superSetIndex
                    val color = if (colorRes == null) null else WorkoutHelper.getSuperSetColor(context, colorRes)
                    val ref = group.exerciseRef
                    val exercise = if (ref != null) ref.get() as Exercise? else null
                    val name = exercise?.localizedName ?: ""
                    val selected = selection?.ids?.contains(group.id) ?: false
                    add(
                        ColoredHeaderCell(
                            group, color, name, selected,
                            SetActionHandler(
                                1, this@LogWorkoutViewModel, LogWorkoutViewModel::class.java, "selectExercise",
                                "selectExercise(Lio/sydarix/strong/ui/log_workout/LWItem\$ExerciseNameSimple;)V",
                                0, 23
                            )
                        )
                    )
                }
            }
        } else if (this.isPickingExercise) {
            this.buildPickingList()
        } else {
            this.buildWorkoutList()
        }

        val title = workout.getName()
        val start = workout.startDate
        val dates = if (start == null) null else ObjectPair(start, workout.endDate)

        // Timer precedence: first a running timer row, then a running set timer (only with inline
        // timers), then the store's custom timer, otherwise none.
        val runningTimer = items.filterIsInstance<TimerCell>().firstOrNull { it.isRunning() }
        val timer: TimerState? = if (runningTimer != null) {
            // A running timer row must have both dates; a missing one throws.
            val startDate = runningTimer.startDate ?: error("Timer must be running")
            val endDate = runningTimer.endDate ?: error("Timer must be running")
            TimerState(startDate, endDate, runningTimer.pauseDate, runningTimer)
        } else {
            val runningSet = this.findRunningSetTimer(null)
            if (runningSet != null) {
                TimerState(runningSet.startDate!!, runningSet.endDate!!, runningSet.pauseDate, null)
            } else {
                val current = this.store.getCustomTimer()
                if (current != null) {
                    TimerState(current.start, current.end, current.pause, null)
                } else {
                    null
                }
            }
        }

        // The selection and the user's neverSleep setting are passed on to the screen with the
        // rows.
        val listState = NormalState(
            items, title, dates, timer,
            this.selection, user.settings.neverSleep
        )
        this.mutableState.value = listState
        // Runs on the IO dispatcher after the state has been published.
        viewModelScope.launch(Dispatchers.IO, block = OwnerActionLambda(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The reorder list: one collapsed header per group, with no metrics and no sets, ordered by
     * exerciseOrder, between a top spacer and a bottom spacer sized from scrollOffset. A group
     * whose id is missing from exerciseOrder gets a null key, and sortedBy places it first.
     */
    private fun buildPickingList(): List<SetPosition> = buildList {
        val order = exerciseOrder.withIndex().associateBy({ it.value }, { it.index })
        for (group in workout.setGroups.sortedBy { order[it.id] }) {
            val colorRes = group.superSetIndex
            val color = if (colorRes == null) null else WorkoutHelper.getSuperSetColor(context, colorRes)
            val ref = group.exerciseRef
            // Throws if a group's exercise does not resolve.
            val exercise = (if (ref != null) ref.get() as Exercise? else null)!!
            val name = exercise.localizedName
            val hasStickyNote = exercise.prompts != null
            add(
                ExerciseHeaderCell(
                    group, null, emptyList<Any>(), color, name, true, MetricState.HIDDEN,
                    false, hasStickyNote, ::updateMetric, ::addNote, ::editWarmupSets,
                    SetActionHandler(
                        1, this@LogWorkoutViewModel, LogWorkoutViewModel::class.java, "replaceExercise",
                        "replaceExercise(Lio/sydarix/strong/ui/log_workout/LWItem\$ExerciseName;)V", 0, 3
                    ),
                    SetActionHandler(
                        1, this@LogWorkoutViewModel, LogWorkoutViewModel::class.java, "editRestTimer",
                        "editRestTimer(Lio/sydarix/strong/ui/log_workout/LWItem\$ExerciseName;)V", 0, 28
                    ),
                    ::addStickyNote, ::editSuperset, ::deleteExercise
                )
            )
        }

        val top = scrollOffset?.first ?: 0
        // Inserted at index 0, above all the headers.
        add(0, SpacerCell("top", top))
        val bottom = scrollOffset?.second ?: 0
        add(SpacerCell("bottom", bottom))
    }

    /**
     * The normal list: the title row, progress for workouts, workout notes, each group's rows,
     * then an empty row while there are fewer than 50 groups and a cancel row for a new live
     * workout.
     */
    private fun buildWorkoutList(): List<SetPosition> = buildList {
        val title = workout.getName()
        val hasNoNotes = workout.notes.isEmpty()
        val isWorkoutType = workout.logType == SetGroupType.WORKOUT
        add(
            NoteCell(
                title,
                hasNoNotes,
                isWorkoutType,
                ::updateWorkoutTitle,
                ReceiverInvoker(
                    0, this@LogWorkoutViewModel, LogWorkoutViewModel::class.java, "addWorkoutNote",
                    "addWorkoutNote()V", 0, 10
                )
            )
        )
        if (workout.logType == SetGroupType.WORKOUT) {
            // startDate!! throws for a workout log without a start date.
            add(ProgressCell(workout.startDate!!, workout.endDate))
        }

        // Workout notes carry the workout id and no group id, which is how updateNote and
        // deleteNote tell them apart.
        workout.notes.forEachIndexed { index, text ->
            val workoutId = workout.id
            add(
                InputCell(
                    workoutId,
                    null,
                    index,
                    text,
                    null,
                    ::updateNote,
                    ::deleteNote
                )
            )
        }
        for (group in workout.setGroups) {
            addSetGroupItems(this, group)
        }
        if (workout.setGroups.size < 50) {
            add(EmptyCell.INSTANCE)
        }
        // The same condition as isLiveWorkout.
        if (isNew && workoutType() == SetGroupType.WORKOUT) {
            add(AddExerciseCell(::cancelWorkout))
        }
    }

    /**
     * Rebuilds one group's rows and swaps them into the current list by item id instead of running
     * a full refresh. The timer state is worked out again. Only rows already in the list are
     * replaced: a rebuilt row whose id is not found there is not added.
     */
    fun refreshSetGroup(group: ExerciseGroup) {
        val store = this.store
        // Throws if the group is no longer in the store.
        val fresh = store.getSetGroup(group.id)!!
        val rebuilt = buildList<SetPosition> { addSetGroupItems(this, fresh) }

        // When the current state is not a NormalState, null is published.
        val current = state.value as? NormalState
        val next = if (current != null) {
            // Replace only the rows that belong to the rebuilt set group
            @Suppress("UNCHECKED_CAST")
            val items = (current.items as List<SetPosition>).map { item ->
                rebuilt.firstOrNull { it.id == item.id } ?: item
            }
            val runningTimer = items.filterIsInstance<TimerCell>().firstOrNull { it.isRunning() }
            val timer: TimerState? = if (runningTimer != null) {
                val startDate = runningTimer.startDate ?: error("Timer must be running")
                val endDate = runningTimer.endDate ?: error("Timer must be running")
                TimerState(startDate, endDate, runningTimer.pauseDate, runningTimer)
            } else {
                val runningSet = findRunningSetTimer(fresh)
                if (runningSet != null) {
                    TimerState(runningSet.startDate!!, runningSet.endDate!!, runningSet.pauseDate, null)
                } else {
                    val timerState = store.getCustomTimer()
                    if (timerState != null) TimerState(timerState.start, timerState.end, timerState.pause, null) else null
                }
            }
            NormalState.copy(current, ArrayList(items), timer, 8)
        } else {
            null
        }

        mutableState.value = next
        viewModelScope.launch(Dispatchers.IO, block = OwnerActionLambda(this, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Refills exercisesById with the latest earlier group of each exercise in the workout,
     * following the previousSetFromSameTemplate setting. Exercises without history get no entry,
     * so their rows show no previous value.
     */
    fun loadPreviousSetGroups() {
        val current = findWorkout(workout.id) ?: workout
        exercisesById.clear()
        val exerciseIds = current.setGroups.mapNotNull { group ->
            val ref = group.exerciseRef
            val exercise = if (ref != null) ref.get() as Exercise? else null
            exercise?.id
        }

        // An exercise used by two groups is looked up once, and both groups read the same previous
        // group.
        for (exerciseId in exerciseIds.distinct()) {
            val workoutId = workout.id
            val historyOption = user.settings.previousSetFromSameTemplate
            val previous = repo.findLatestSetGroup(workoutId, exerciseId, historyOption) ?: continue
            exercisesById[exerciseId] = previous
        }
    }

    /**
     * Applies the picker's answer to a group. The write and its event run with updating set, then
     * previous sets are reloaded before a single refresh.
     */
    fun updateSetGroup(setGroupId: String, value: String) {
        updating = true
        val store = this.store
        val database = store.realmStore
        val realm = database.query(SetGroupRealm::class, "id == $0", setGroupId).first().find() as SetGroupRealm?
        if (realm != null) {
            val size = realm.getCellSets().size
            database.write(ActionFunction(realm, value, store, size, 1))
            WorkoutTimerStore.eventBus.emit(false)
        }

        loadPreviousSetGroups()
        updating = false
        this.refresh()
    }

    /**
     * Finds a set whose rest timer is running now: it has a rest time, has started, is not paused
     * and ends after the current time. A null end date counts as 0, so it never matches. With
     * separate timer rows the result is null.
     */
    fun findRunningSetTimer(group: ExerciseGroup?): CellSet? {
        if (!isTimerEnabled) return null

        return this.workout.setGroups.asSequence()
            .map(UiActionDispatcher(group, 27.toByte()))
            .flatMap { (it as ExerciseGroup).sets.asSequence() }
            .firstOrNull { set ->
                set.restTimer != null && set.startDate != null && set.pauseDate == null &&
                    (set.endDate?.time ?: 0L) > System.currentTimeMillis()
            }
    }

    /**
     * Checks the workout before finishing and returns what the screen should act on: a problem
     * marker, a choice about unchecked filled sets, or a FinishCommand. For logs that are not
     * workouts it saves directly and returns null. The checks run in order, and the first hit
     * returns.
     */
    fun validateFinish(): Any? {
        // Workout has no title
        if (workout.getName().isEmpty()) return MissingTitle

        // Workout has no exercises
        if (workout.setGroups.isEmpty()) return NoExercises

        // Workout has no completed sets
        if (workout.logType == SetGroupType.WORKOUT &&
            workout.setGroups.none { group -> group.sets.any { it.isCompleted } }
        ) {
            return NoCompletedSets
        }

        // Filled-in sets that were not checked off
        if (workout.logType == SetGroupType.WORKOUT) {
            for (group in workout.setGroups) {
                val ref = group.exerciseRef
                val exercise = if (ref != null) ref.get() as Exercise? else null
                @Suppress("UNCHECKED_CAST")
                val cellConfigs = exercise?.cellTypeConfigs as List<ExerciseTag>? ?: emptyList()
                for (set in group.sets) {
                    if (!set.isCompleted && hasRequiredValues(set, cellConfigs)) {
                        // The setting's ordinal decides. 0 returns FinishIncomplete, 1 finishes
                        // keeping the timer, and 2 finishes without it. Only the first filled
                        // unchecked set found matters.
                        val behavior = featureFlags.finishIncompleteSetsBehavior.getValue(AppSettings.PROPERTIES[11])
                        return when (behavior.ordinal) {
                            0 -> FinishIncomplete(UiActionDispatcher(this, 26.toByte()))
                            1 -> FinishCommand { finishWorkout(true) }
                            2 -> FinishCommand { finishWorkout(false) }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }

        // A workout whose filled sets are all checked finishes without keeping the timer.
        if (workout.logType == SetGroupType.WORKOUT) {
            return FinishCommand { finishWorkout(false) }
        }

        // Templates and other log types are saved without a finish step, and WorkoutEventEmpty is
        // published at once.
        updating = true
        store.updateWorkoutState(workout.id, false)
        mutableState.value = WorkoutEventEmpty(workout)
        return null
    }

    /**
     * Stops the timers, saves the workout state, cancels notifications and the alarm, then
     * publishes the finished workout. updating stays set, so no rebuild follows.
     */
    fun finishWorkout(keepTimer: Boolean) {
        updating = true
        stopTimers()
        store.updateWorkoutState(workout.id, keepTimer)
        this.notificationHelper.notificationManager.cancelAll()
        syncManager.cancelTimer()

        // Personal records are brought up to date before the finished workout is shown.
        viewModelScope.launch {
            // This suspends inside the launch, so the state below is set only after it returns.
            workoutCacheSync(false)
            // Falls back to the held workout if the record cannot be found.
            mutableState.value = WorkoutEventEmpty(findWorkout(workout.id) ?: workout)
        }
    }

    /**
     * Ends any running set timer at the current time, keeping its start. Then it clears the custom
     * timer by passing nulls.
     */
    fun stopTimers() {
        val runningSet = findRunningSetTimer(null)
        if (runningSet != null) {
            val now = System.currentTimeMillis()
            store.updateWorkoutTimer(
                workout.id, runningSet.id,
                null,
                runningSet.startDate!!.time, now, false
            )
        }
        // Runs whether or not a set timer was found.
        store.updateWorkoutTimer(
            workout.id, null, null,
            null, null, false
        )
    }

    /**
     * Leaves reorder mode and writes exerciseOrder to the workout, then reports the change. If the
     * workout record is gone, nothing is written, but the order is still dropped.
     */
    fun saveExerciseOrder() {
        isPickingExercise = false
        val workoutId = workout.id
        val order = exerciseOrder
        val store = this.store
        val database = store.realmStore
        val realm = database.query(WorkoutRealm::class, "id == $0", workoutId).first().find() as WorkoutRealm?
        if (realm != null) {
            database.write(ActionLambda(realm, order, store, 16))
            WorkoutTimerStore.eventBus.emit(false)
        }
        // A new empty list, so moveExercise outside reorder mode finds no ids and does nothing.
        exerciseOrder = ArrayList()
    }

    /**
     * Enters reorder mode when the row at position is an exercise header and no superset selection
     * is open. Returns true if reorder mode is now on, including when it already was.
     */
    fun startReorder(position: Int, topOffset: Int, bottomOffset: Int): Boolean {
        if (isPickingExercise) return true
        val uiState = state.value
        if (uiState is NormalState) {
            if (uiState.selectionInfo == null && uiState.items.getOrNull(position) is ExerciseHeaderCell) {
                isPickingExercise = true
                scrollOffset = Pair(topOffset, bottomOffset)
                // The order starts as the workout's current group order.
                exerciseOrder = workout.setGroups.mapTo(ArrayList()) { it.id }
                refresh()
                return true
            }
        }
        return false
    }

    /**
     * Saves the chosen header metric for the exercise through ActionLambda in one write, then
     * reports the change.
     */
    fun updateMetric(item: ExerciseHeaderCell, metric: MetricKind) {
        val exerciseId = item.exerciseId()
        val store = this.store
        val action = ActionLambda(store, exerciseId, metric)
        store.realmStore.write(action)

        WorkoutTimerStore.eventBus.emit(false)
    }

    /**
     * An ongoing workout gets a null end date, so endMillis is ignored.
     */
    fun updateWorkoutDates(startMillis: Long, endMillis: Long, isOngoing: Boolean) {
        val workoutId = workout.id

        val startDate = Date(startMillis)
        var endDate: Date? = null
        if (!isOngoing) {
            endDate = Date(endMillis)
        }

        val store = this.store
        val database = store.realmStore
        val realm = database.query(WorkoutRealm::class, "id == $0", workoutId).first().find() as WorkoutRealm?
            ?: return

        database.write(ActionLambda(realm, startDate, endDate, 12))

        WorkoutTimerStore.eventBus.emit(false)
    }

    /**
     * Adds the given exercises in one write, passing replace on to it. An empty list returns
     * before updating is touched. Previous sets are then reloaded and refresh runs once.
     */
    fun addExercises(exercises: List<Any?>, replace: Boolean) {
        if (exercises.isEmpty()) return
        updating = true
        val workoutId = workout.id

        val store = this.store
        val database = store.realmStore
        val realm = database.query(WorkoutRealm::class, "id == $0", workoutId).first().find() as WorkoutRealm?
        if (realm != null) {
            database.write(WorkoutSyncAction(realm, exercises, replace, store))

            WorkoutTimerStore.eventBus.emit(false)
        }
        loadPreviousSetGroups()
        updating = false
        refresh()
    }

    fun addNote(item: ExerciseHeaderCell) {
        val setGroupId = item.group.id
        val store = this.store
        val database = store.realmStore
        val realm = database.query(SetGroupRealm::class, "id == $0", setGroupId).first().find() as SetGroupRealm?
            ?: return

        database.write { tx ->
            val latest = (tx as LocalStore).findLatest(realm) as SetGroupRealm?
            if (latest != null) {
                // The empty string appends a new note, whose index is the list size before adding.
                latest.getNotes().add("")
                latest.getWorkout()?.updateLastChanged()
            }
        }

        WorkoutTimerStore.eventBus.emit(false)
    }

    /** Adds an empty workout note, which the list then shows for typing. */
    fun addWorkoutNote() {
        val database = store.realmStore
        val realm = database.query(WorkoutRealm::class, "id == $0", workout.id).first().find() as WorkoutRealm?
            ?: return

        database.write { tx ->
            val latest = (tx as LocalStore).findLatest(realm) as WorkoutRealm?
            if (latest != null) {
                latest.getNotes().add("")
                latest.updateLastChanged()
            }
        }

        WorkoutTimerStore.eventBus.emit(false)
    }

    /** The typed title becomes the workout's custom name. */
    fun updateWorkoutTitle(title: String) {
        val database = store.realmStore
        val realm = database.query(WorkoutRealm::class, "id == $0", workout.id).first().find() as WorkoutRealm?
            ?: return

        database.write { tx ->
            val latest = (tx as LocalStore).findLatest(realm) as WorkoutRealm?
            if (latest != null) {
                latest.setCustomName(title)
                latest.updateLastChanged()
            }
        }
    }

    /**
     * Gives the exercise an empty sticky note, which makes the sticky-note row appear. The !!
     * throws if the exercise is not found.
     */
    fun addStickyNote(item: ExerciseHeaderCell) {
        val exerciseId = item.exerciseId()
        val store = exerciseRepo
        val ref = store.findExerciseWrapper(exerciseId)!!

        val updated = Exercise.`copy$default`(ref.get() as Exercise, null, null, false, null, null, null, null, "", 3583)

        ExerciseMeasurementRepository.insertArray(store, arrayOf(updated))
    }

    fun decrement(item: SetPosition, cellType: ValueFormatter2) {
        when (item) {
            is TimerCell -> adjustTimer(item, -1)
            is CellSetData -> {
                val set = store.getCellSet(item.cellSetId)!!
                stepCellValue(set, cellType, -1)
            }

            else -> TODO("Decrement not implemented")
        }
    }

    fun deleteExercise(setGroup: SetGroupPosition) {
        val setGroupId = setGroup.setGroup().id
        val store = this.store
        val database = store.realmStore
        val realm = database.query(SetGroupRealm::class, "id == $0", setGroupId).first().find() as SetGroupRealm?
        if (realm != null) {
            database.write { tx ->
                // The group is hidden, not deleted; a superset it leaves with one group ends.
                val latest = (tx as LocalStore).findLatest(realm) as SetGroupRealm?
                latest?.removeFromWorkout()?.clearSuperSetIfSingle(latest.getSuperSetIndex())
            }
            WorkoutTimerStore.eventBus.emit(false)
        }
        // trackEvent discards the event.
        trackEvent(TrackingEvent.SET_GROUP_DELETED)
    }

    /**
     * Removes a note from the workout or from the group, depending on which id the row holds. Both
     * branches mark the workout changed and report it.
     */
    fun deleteNote(note: InputCell) {
        val index = note.noteIndex
        val workoutId = note.workoutId
        val store = this.store
        if (workoutId != null) {
            val database = store.realmStore
            val realm = database.query(WorkoutRealm::class, "id == $0", workoutId).first().find() as WorkoutRealm?
            if (realm != null) {
                database.write { tx ->
                    val latest = (tx as LocalStore).findLatest(realm) as WorkoutRealm?
                    if (latest != null && index in latest.getNotes().indices) {
                        latest.getNotes().removeAt(index)
                        latest.updateLastChanged()
                    }
                }

                WorkoutTimerStore.eventBus.emit(false)
            }
        } else {
            val setGroupId = note.setGroupId!!
            val database = store.realmStore
            val realm = database.query(SetGroupRealm::class, "id == $0", setGroupId).first().find() as SetGroupRealm?
            if (realm != null) {
                database.write { tx ->
                    val latest = (tx as LocalStore).findLatest(realm) as SetGroupRealm?
                    if (latest != null && index in latest.getNotes().indices) {
                        latest.getNotes().removeAt(index)
                        latest.getWorkout()?.updateLastChanged()
                    }
                }

                WorkoutTimerStore.eventBus.emit(false)
            }
        }
        trackEvent(TrackingEvent.SET_DELETED)
    }

    fun cancelWorkout() {
        this.updating = true
        // A persisted workout is deleted through the repository. Otherwise the delete is written
        // through the repository's database.
        if (this.isNew) {
            val workoutId = this.workout.id
            this.repo.deleteWorkout(workoutId)
        } else {
            val workoutId = this.workout.id
            (this.repo.primary as LocalStore).write(IdWriteBlock(workoutId, 9))
        }
        // cancelAll removes all of the app's notifications, not only this workout's.
        this.notificationHelper.notificationManager.cancelAll()
        this.syncManager.cancelTimer()
        this.mutableState.value = WorkoutEventNone
    }

    /**
     * Opens superset selection with this group picked. refresh then shows the selection rows.
     */
    fun editSuperset(item: ExerciseHeaderCell) {
        val current = this.workout
        this.selection = ExerciseCallback(current, setOf(item.group.id))
        this.refresh()
    }

    fun editWarmupSets(item: ExerciseHeaderCell) {
        val currentUser = (realmProvider as UserRealmRepository).getUser()
        if (!currentUser.isPro()) {
            val errorWrapper = DefaultErrorWrapper(
                ErrorCode.SAAS_SHOW_WARM_UP_CALCULATOR
            )
            this.errorEvents.value = errorWrapper
            return
        }

        // The calculator starts from the first work set's weight (else the first set's).
        val group = item.group
        val sets = group.sets
        val workSet = sets.firstOrNull { it.cellSetTag != SetType.WARM_UP } ?: sets.firstOrNull()
        // Example: a work set with weight 100 gives 100. A work set with only a predicted 80 gives
        // 80. No sets gives 0.0.
        val weight = workSet?.weight ?: workSet?.predictedWeight ?: 0.0
        val hasWarmUpSets = sets.any { it.cellSetTag == SetType.WARM_UP }
        val args = WarmUpArgs(item.exerciseId(), weight, hasWarmUpSets, group)
        viewModelScope.launch { actionChannel.emit(Action.WarmUpSets(args)) }
    }

    /** Opens the exercise picker to swap the group's exercise (its answer comes to updateSetGroup). */
    fun replaceExercise(item: ExerciseHeaderCell) {
        viewModelScope.launch { actionChannel.emit(Action.ReplaceExercise(item.group.id)) }
    }

    /** Opens the rest-timer settings of the group's exercise. */
    fun editRestTimer(item: ExerciseHeaderCell) {
        viewModelScope.launch { actionChannel.emit(Action.EditRestTimer(item.group)) }
    }

    /** What the view model asks the screen to open; the activity collects actionFlow. */
    sealed class Action {
        class ReplaceExercise(@JvmField val setGroupId: String) : Action()
        class EditRestTimer(@JvmField val group: ExerciseGroup) : Action()
        class WarmUpSets(@JvmField val args: WarmUpArgs) : Action()
        object ShowRestTimer : Action()
    }

    /** Asks the screen to bring up the rest timer that has just started. */
    fun showRestTimer() {
        viewModelScope.launch { actionChannel.emit(Action.ShowRestTimer) }
    }

    companion object {
        /** The workout's set group holding the set, or null. */
        @JvmStatic
        fun findGroupForSet(workout: Workout, setId: String): ExerciseGroup? =
            workout.setGroups.firstOrNull { group -> group.sets.any { it.id == setId } }
    }

    /**
     * These helpers read the held workout and throw before it is set.
     */
    fun isWorkout() = workout.logType == SetGroupType.WORKOUT

    fun workoutType() = workout.logType

    /**
     * A live workout gets the cancel row and the previousChecked timer state.
     */
    fun isLiveWorkout() = isNew && workout.logType == SetGroupType.WORKOUT

    /**
     * Works like decrement, with direction +1.
     */
    fun increment(item: SetPosition, cellType: ValueFormatter2) {
        when (item) {
            is TimerCell -> adjustTimer(item, 1)
            is CellSetData -> {
                val set = store.getCellSet(item.cellSetId)!!
                stepCellValue(set, cellType, 1)
            }

            else -> TODO("Increment not implemented")
        }
    }

    /**
     * Formats the current value in the units of the set's exercise, or the user's when the set is
     * in no group. The cell type then applies step times direction to that text, and the result is
     * parsed back and stored. Only this set's group is rebuilt.
     */
    fun stepCellValue(set: CellSet, cellType: ValueFormatter2, direction: Int) {
        // Only StepFormatter cell types can step; any other type throws.
        if (cellType !is StepFormatter) {
            error("$set does not implement CellType.Incrementable ")
        }

        val step = cellType.evaluate(preferences, user)

        val group = findGroupForSet(workout, set.id)
        val ref = group?.exerciseRef
        val source: ExerciseSource = (ref?.get() as Exercise?) ?: user
        val current = set.getActual(cellType)
        val text = cellType.formatWithStep(
            DataClassBase.formatValue(cellType, context, preferences, source, current),
            step.toDouble() * direction
        )
        val value = DataClassBase.parseValue(cellType, text, preferences, source)

        // updating covers only the write, so a refresh triggered during it returns at once.
        // refreshSetGroup then updates just this group.
        updating = true
        store.setCellSetValue(set.id, cellType, value, true, false)
        updating = false

        // group!! throws if the set is in no group of the held workout.
        refreshSetGroup(group!!)
    }

    /**
     * Moves the end of the running rest timer by one step (the seconds30Default preference) times
     * direction. It uses a running set timer if there is one, else the custom timer, and does
     * nothing if neither exists. Example: a step of 30 with direction -1 ends 30000 ms earlier.
     */
    fun adjustRestTimer(direction: Int) {
        val step = (preferences.get(DefaultValueKind.seconds30Default, user) as Number).toInt()
            .toDuration(DurationUnit.SECONDS)

        val runningSet = findRunningSetTimer(null)
        val store = this.store
        if (runningSet != null) {
            val workoutId = workout.id
            val start = runningSet.startDate!!.time
            val end = runningSet.endDate!!.time
            store.updateWorkoutTimer(workoutId, runningSet.id, null, start, step.inWholeMilliseconds * direction + end, false)
            return
        }

        val timer = store.getCustomTimer() ?: return
        val end = step.inWholeMilliseconds * direction + timer.end.time
        val workoutId = workout.id
        // The custom timer keeps its pause time. A running set timer is never paused, so null is
        // passed for it above.
        val paused = timer.pause?.time
        this.store.updateWorkoutTimer(workoutId, null, paused, timer.start.time, end, false)
    }

    /** Starts a custom rest timer of the given length from now. */
    fun startRestTimer(seconds: Int) {
        val now = System.currentTimeMillis()
        // Example: 90 seconds ends at now plus 90000 ms. Multiplying by 1000L keeps the arithmetic
        // in Long.
        store.updateWorkoutTimer(workout.id, null, null, now, now + seconds * 1000L, false)
    }

    /** Ends the running rest timer now: a set's timer if one runs, else the custom timer. */
    fun cancelRestTimer() {
        val now = System.currentTimeMillis()
        val runningSet = findRunningSetTimer(null)
        if (runningSet != null) {
            // A missing start falls back to the current time.
            store.updateWorkoutTimer(workout.id, runningSet.id, null, runningSet.startDate?.time ?: now, now, false)
            return
        }
        val timer = store.getCustomTimer() ?: return
        store.updateWorkoutTimer(workout.id, null, null, timer.start.time, now, false)
    }

    /**
     * A started, unfinished timer row moves its end by one step and keeps its start and pause.
     * Otherwise the set's rest time itself is stepped through stepCellValue.
     */
    fun adjustTimer(timer: TimerCell, direction: Int) {
        val set = timer.cellSet
        val endDate = timer.endDate
        val startDate = timer.startDate

        if (startDate != null && endDate != null && !timer.isFinished()) {
            val step = (preferences.get(DefaultValueKind.seconds30Default, user) as Number).toInt()
                .toDuration(DurationUnit.SECONDS)
            val start = startDate.time
            val end = step.inWholeMilliseconds * direction + endDate.time
            val paused = timer.pauseDate?.time

            // As in stepCellValue, updating covers only the write, and the group is then rebuilt
            // on its own.
            updating = true
            this.store.updateWorkoutTimer(workout.id, set.id, paused, start, end, false)
            updating = false

            val group = findGroupForSet(workout, set.id)!!
            refreshSetGroup(group)
            return
        }
        stepCellValue(set, RestTimerMode.REST_TIMER, direction)
    }
}
