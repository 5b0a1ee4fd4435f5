/*
 * Builds the rows of the profile list and keeps the nutrition figures they show. refresh() reads
 * the stored user and counts the visible logged workouts. It adds a profile row and a header, one
 * card per widget through widgetRow(), and a closing row, then replaces the adapter's items.
 * readNutrition(), started by collect(), asks Health Connect for access and reads today's totals
 * and the week's daily calories into fields, then calls refresh(). Until it has run, the nutrition
 * cards show zero totals and no access. user must be assigned before either path runs.
 */
package unnamed

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.time.TimeRangeFilter
import io.reactivex.rxjava3.disposables.Disposable
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The profile tab's presenter: refresh() builds SettingsFragment's rows from the stored user, the
 * visible dashboard widgets, the logged workouts and measurements, and the nutrition Health Connect
 * reports (read by collect() while the tab is resumed). The fragment stores here the handles it
 * releases in onDestroyView.
 */
class SettingsPresenter(
    @JvmField val repository: UserRepository,
    @JvmField val widgetRepository: WidgetRepository,
    @JvmField val dataSource: DataSource,
    @JvmField val workoutRepository: WorkoutRepository,
    @JvmField val measurementRepository: ExerciseMeasurementRepository,
    @JvmField val chartDataProcessor: ChartDataProcessor,
    /** Null where Health Connect is not available. */
    @JvmField val healthClient: HealthConnectClient?,
) : PendingAction {

    /**
     * While this is null, refresh() still builds the rows but returns before it touches any
     * adapter.
     */
    @JvmField
    var view: SettingsFragment? = null

    /**
     * Both refresh() and readNutrition() read this property, so calling either one before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var user: User

    @JvmField
    var userFlow: Any? = null

    @JvmField
    var userSubscription: Any? = null

    @JvmField
    var timeoutHandle: Disposable? = null

    @JvmField
    var workflow: Any? = null

    /** Whether Health Connect lets the app read nutrition; false until collect() has asked. */
    private var nutritionAccessible = false

    /** Today's nutrition totals (grams and calories). */
    private var todayTotals = MacroTargets(0f, 0f, 0f, 0f)

    /** Calories per day of the current week, keyed by the day's start; null when none were read. */
    private var weekCalories: Map<Long, Float>? = null

    /** A widget change (LazyProvider kind 19) rebuilds the rows. */
    override fun run() {
        refresh()
    }

    fun refresh() {
        val user = this.user
        val settings = user.settings
        val statisticsDate = settings?.statisticsDate
        // With no stored first weekday, the device locale's first day is used, for example
        // Calendar.SUNDAY (1) in a US locale or MONDAY (2) in much of Europe.
        val firstWeekDay = settings?.firstWeekday ?: Calendar.getInstance().firstDayOfWeek
        val locked = !user.isPro

        val rows = ArrayList<AbstractUserBadge>()
        val workouts = dataSource.workouts()
        // Both counts use the same statistics date and leave out hidden workouts.
        val completed = countWorkouts(workouts, statisticsDate, true)
        val incomplete = countWorkouts(workouts, statisticsDate, false)
        // The name falls back to the username, then to an empty string. A user without auth data
        // counts as email-verified.
        rows.add(
            UserProfile(
                user.name ?: user.username ?: "",
                completed,
                incomplete,
                statisticsDate,
                user.avatar,
                UserBadge.of(user),
                user.auth?.emailVerified ?: true,
            )
        )
        rows.add(AbstractUserBadge.HEADER)

        val goals = user.goals
        for (widget in widgetRepository.widgets) {
            // Widgets that widgetRow() maps to null are skipped, so the list can hold fewer cards
            // than there are widgets.
            val row = widgetRow(widget, goals, settings, firstWeekDay, locked) ?: continue
            rows.add(row)
        }
        // Paid users end the list with the plain footer; the others get the upgrade row.
        rows.add(if (locked) AbstractUserBadge.FOOTER else AbstractUserBadge.BUTTON)

        // Without a view or adapter, the freshly built rows are dropped.
        val adapter = view?.adapter ?: return
        adapter.items.clear()
        adapter.items.addAll(rows)
        // The whole list is replaced and redrawn rather than diffed.
        adapter.notifyDataSetChanged()
    }

    /** The card of one visible widget, or null for a widget whose data is gone. */
    private fun widgetRow(widget: Widget, goals: Goals?, settings: UserSettings?, firstWeekDay: Int, locked: Boolean): AbstractUserBadge? {
        val parameters = widget.parameters
        return when (widget.type) {
            CardCategory.WORKOUTS_PER_WEEK -> EnergyItem(
                widget.id,
                HashMap(workoutRepository.getWeeklyCounts(firstWeekDay, 8) as Map<String, Int>),
                goals?.workoutsPerWeek ?: 0,
                firstWeekDay,
            )
            CardCategory.NUTRITION -> {
                val targets = goals?.toMacros() ?: MacroTargets(0f, 0f, 0f, 8)
                // Only the chart type "CALORIES_THIS_WEEK" gives the weekly calories card. Any
                // other type, or missing parameters, gives today's macros. Both cards show
                // whatever readNutrition() last stored.
                if (parameters?.chartType == "CALORIES_THIS_WEEK") {
                    CaloriesItem(widget.id, targets.calories, firstWeekDay, weekCalories, nutritionAccessible)
                } else {
                    MacroItem(widget.id, todayTotals, targets, nutritionAccessible)
                }
            }
            CardCategory.EXERCISE -> {
                // A missing exercise id or chart type, or an exercise that does not load, drops
                // the card.
                val exerciseId = parameters?.exerciseId ?: return null
                val chartType = parameters.chartType ?: return null
                val exercise = (measurementRepository.findExerciseWrapper(exerciseId) as? LoadedExercise<*>)?.value as? Exercise
                    ?: return null
                MenuTarget(
                    widget.id,
                    exercise,
                    ExerciseInfoEntry.valueOf(chartType),
                    lastThreeMonths(),
                    settings?.preferences,
                    workoutRepository.getSetGroupsForExercise(exerciseId),
                    parameters.showTrendLine == true,
                    locked,
                )
            }
            CardCategory.MEASUREMENT -> {
                // The chart type is matched against the enum names; an unknown or missing type
                // drops the card instead of throwing.
                val type = MeasurementType.entries.firstOrNull { it.name == parameters?.chartType } ?: return null
                val range = lastThreeMonths()
                TrendItem(
                    widget.id,
                    type,
                    chartDataProcessor.buildSeries(range.start, measurementRepository.getMeasurementsByType(type)),
                    range,
                    settings?.preferences,
                    locked,
                )
            }
            else -> null
        }
    }

    /** Stores the visible widgets' order (ids, top first) as their indexes; unchanged widgets are not written. */
    fun saveOrder(widgetIds: List<String>) {
        val changed = ArrayList<Widget>()
        // The index comes from the id's position in the list, so an unknown id that is skipped
        // still takes up a slot. For example, ids [b, a] with stored indexes a=0 and b=1 move b to
        // 0 and a to 1, and both are written.
        widgetIds.forEachIndexed { index, id ->
            val widget = widgetRepository.findWidget(id) ?: return@forEachIndexed
            // Mask 4 | 16 keeps the parameters and the hidden flag; the index is the new one.
            if (widget.index != index) changed.add(Widget.copy(widget, null, index, 20))
        }
        // All changed widgets are saved in a single call, and nothing is written when no index
        // changed.
        if (changed.isNotEmpty()) WidgetRepository.saveWidgets(widgetRepository, changed.toTypedArray())
    }

    private fun lastThreeMonths(): DateRange {
        val now = Date()
        val calendar = Calendar.getInstance()
        // Calendar clamps the day of the month, so going back three months from the 31st lands on
        // the last day of a shorter month.
        calendar.add(Calendar.MONTH, -3)
        val start = calendar.time
        // The range gets the start date and the number of days from then until now, about 90.
        return DateRange(start, DateHelper.daysBetween(start, now))
    }

    /** Logged workouts since the statistics date, the completed ones or the others. */
    private fun countWorkouts(workouts: DataSource, since: Date?, completed: Boolean): Int {
        // A statistics date at or before the epoch counts as unset, so every visible workout is
        // counted.
        val query = if (since != null && since.time > 0L) {
            workouts.filter("isCompleted == $0 AND isHidden == $1 AND startDate >= $2", completed, false, InstantDates.toInstant(since))
        } else {
            workouts.filter("isCompleted == $0 AND isHidden == $1", completed, false)
        }
        // The count comes back as a Number and is narrowed to Int.
        return (query.count().find() as Number).toInt()
    }

    /** Called by StateCollectorLambda while the tab is resumed: reads the nutrition, then refreshes. */
    fun collect(continuation: Continuation<Any?>): Any? =
        suspend { readNutrition() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun readNutrition(): Any? {
        val client = healthClient
        // The && stops early: with no client, no permission query is made and access stays false.
        val granted = client != null &&
            client.permissionController.getGrantedPermissions()
                .contains(HealthPermission.getReadPermission(NutritionRecord::class))
        // The flag is stored even when access is denied, so the following refresh shows the cards
        // as inaccessible.
        nutritionAccessible = granted
        if (client != null && granted) {
            val zone = ZoneId.systemDefault()
            // Today's totals run from local midnight in the system zone until now.
            val dayStart = LocalDateTime.now().toLocalDate().atStartOfDay()
            val today = client.aggregate(
                AggregateRequest(
                    setOf(
                        NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL,
                        NutritionRecord.PROTEIN_TOTAL,
                        NutritionRecord.TOTAL_FAT_TOTAL,
                        NutritionRecord.ENERGY_TOTAL,
                    ),
                    TimeRangeFilter.between(dayStart.atZone(zone).toInstant(), Instant.now()),
                )
            )
            // A metric with no records reads as 0f, not null.
            todayTotals = MacroTargets(
                today[NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL]?.inGrams?.toFloat() ?: 0f,
                today[NutritionRecord.PROTEIN_TOTAL]?.inGrams?.toFloat() ?: 0f,
                today[NutritionRecord.TOTAL_FAT_TOTAL]?.inGrams?.toFloat() ?: 0f,
                today[NutritionRecord.ENERGY_TOTAL]?.inKilocalories?.toFloat() ?: 0f,
            )
            // The week's first day comes from the user's setting, or from the locale when none is
            // stored.
            val weekStart = CalendarUtils.createCalendar(user.settings?.firstWeekday ?: Calendar.getInstance().firstDayOfWeek)
            weekStart.timeInMillis = System.currentTimeMillis()
            weekStart.set(Calendar.HOUR_OF_DAY, 0)
            weekStart.set(Calendar.MINUTE, 0)
            weekStart.set(Calendar.SECOND, 0)
            weekStart.set(Calendar.MILLISECOND, 0)
            // This moves back to the first day of the current week, as the calendar's
            // firstDayOfWeek defines it, at midnight.
            weekStart.set(Calendar.DAY_OF_WEEK, weekStart.firstDayOfWeek)
            val from = LocalDateTime.ofInstant(Instant.ofEpochMilli(weekStart.timeInMillis), zone)
            // The query asks for seven one-day buckets of energy, starting at the week's start.
            val days = client.aggregateGroupByPeriod(
                AggregateGroupByPeriodRequest(
                    setOf(NutritionRecord.ENERGY_TOTAL),
                    TimeRangeFilter.between(from, from.plusDays(7)),
                    Period.ofDays(1),
                )
            )
            // Each bucket's start becomes epoch millis in the system zone, the same key
            // weekCalories uses. A bucket without energy maps to 0f.
            weekCalories = days.associate {
                it.startTime.atZone(zone).toInstant().toEpochMilli() to
                    (it.result[NutritionRecord.ENERGY_TOTAL]?.inKilocalories?.toFloat() ?: 0f)
            }
        }
        // refresh() also runs when there is no client or no access, so the cards always show the
        // latest state.
        refresh()
        // Unit completes the continuation that collect() started.
        return Unit
    }
}
