/*
 * load fills the private fields first and only then publishes the first header. The header is the
 * only observed state: chartFlow emits nothing until a header exists, so buildChart always finds
 * the fields that load stored. Each new header, whether from load or from selectWorkout, makes
 * chartFlow call buildChart again with that header's selection.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The full-screen chart's data: one exercise chart (its history over all time, optionally only the
 * workouts started from the picked routines) or one measurement's chart. [readOnlyState] carries
 * the header and the routine filter, [chartFlow] the chart built from it.
 */
class FullScreenChartViewModel(
    @JvmField val context: Context,
    @JvmField val exerciseRepository: ExerciseMeasurementRepository,
    @JvmField val workoutRepository: WorkoutRepository,
    @JvmField val userRepository: UserRepository,
) : ViewModel() {
    /** workouts: the routines the exercise was logged from; selected: the picked ones (null or empty: all). */
    data class Header(val title: String, val subtitle: String, val workouts: List<Workout>, val selected: List<Workout>?)

    class Chart(@JvmField val data: ChartDataWrapper, @JvmField val start: Date, @JvmField val days: Int, @JvmField val unit: String)

    private val state = MutableStateFlow<Header?>(null)
    val readOnlyState: StateFlow<Header?> = state

    val chartFlow: Flow<Chart> = state.filterNotNull().map { buildChart(it.selected) }

    private var exercise: Exercise? = null
    private var chartType: ExerciseInfoEntry? = null
    private var measurementType: MeasurementType? = null
    private var groups: List<ExerciseGroup> = emptyList()
    /** workout id -> the routine (origin) it was started from. */
    private val originOf = HashMap<String, String?>()

    /** Reads the screen's extras once: "type" (ChartSource), "keyId" and "keyChartType". */
    fun load(source: ChartSource?, keyId: String?, keyChartType: Any?) {
        // Once a header exists, later calls return at once, so the routines already picked are
        // kept.
        if (state.value != null) return
        if (source == ChartSource.MEASUREMENT) {
            val type = keyChartType as MeasurementType
            measurementType = type
            state.value = Header(SharedHelpers.getLabel(type, context), "", emptyList(), null)
            return
        }
        // Both !! throw if keyId is null or if no exercise matches it. Only this exercise path
        // needs keyId.
        val loaded = exerciseRepository.findExerciseWrapper(keyId!!)!!.get() as Exercise
        val entry = ExerciseInfoEntry.valueOf(keyChartType as String)
        exercise = loaded
        chartType = entry
        groups = workoutRepository.getSetGroupsForExercise(keyId) as List<ExerciseGroup>
        val routineIds = LinkedHashSet<String>()
        // Each distinct workout of the exercise's groups is looked up once and its origin is
        // recorded. The origin is null when the workout is not found. Origins that are not null
        // are collected in first-seen order with no duplicates.
        for (workoutId in groups.mapNotNull { it.workoutId }.distinct()) {
            val origin = workoutRepository.findWorkoutById(workoutId)?.let { MiscUtilKt.toWorkoutDefault(it).originId }
            originOf[workoutId] = origin
            if (origin != null) routineIds.add(origin)
        }
        // Origins whose routine no longer resolves are dropped, so the filter offers only routines
        // that can be found.
        val routines = routineIds.mapNotNull { id -> workoutRepository.findWorkoutById(id)?.let { MiscUtilKt.toWorkoutDefault(it) } }
        state.value = Header(loaded.getLocalizedName(), context.getString(entry.labelRes), routines, null)
    }

    /** Picks or drops one routine of the filter (the dialog's checkboxes, a chip's close icon). */
    fun selectWorkout(workout: Workout) {
        val header = state.value ?: return
        // A null selection and an empty one are treated the same. Unpicking the last routine
        // leaves an empty list, which buildChart also reads as all routines.
        val selected = header.selected.orEmpty()
        state.value = header.copy(selected = if (workout in selected) selected - workout else selected + workout)
    }

    private fun buildChart(selected: List<Workout>?): Chart {
        val now = Date()
        val preferences = userRepository.getUser()?.settings?.preferences ?: UserPreferences()
        val type = measurementType
        if (type != null) {
            val samples = exerciseRepository.getMeasurementsByType(type)
            // The chart starts at the earliest sample, or at now when there are no samples.
            val start = samples.minOfOrNull { (it as MetricSample).date } ?: now
            val label = SharedHelpers.getLabel(type, context)
            val dataSet = ChartDataSetList(ChartDataProcessor().buildSeries(start, samples), label)
            AnimationRunner.styleDataSets(context, dataSet, false)
            return Chart(ChartDataWrapper(type.name, dataSet), start, DateHelper.daysBetween(start, now),
                SharedHelpers.getUnitSymbol(type, context, preferences))
        }
        val ids = selected.orEmpty().map { it.id }.toSet()
        // Groups with no date are skipped. With nothing picked, every dated group is shown;
        // otherwise only groups whose workout came from a picked routine are kept. For example,
        // picking routine R keeps the groups whose originOf entry is R's id.
        val shown = groups.filter { it.workoutDate != null && (ids.isEmpty() || originOf[it.workoutId] in ids) }
        val start = shown.minOfOrNull { it.workoutDate!! } ?: now
        val range = DateRange(start, DateHelper.daysBetween(start, now))
        val entry = chartType!!
        val input = LabelContext(context, preferences, range, exercise!!, shown)
        val chartEntries = buildChartEntries(entry, input)
        // The entries are sorted by x before the data set is built, because the charting library
        // expects its entries in x order.
        chartEntries.sortWith(com.github.mikephil.charting.utils.EntryXComparator())
        val dataSet = ChartDataSetList(chartEntries, formatRecordLabel(entry, input))
        AnimationRunner.styleDataSets(context, dataSet, false)
        return Chart(ChartDataWrapper(entry.name, dataSet), start, range.days, getLowercaseLabel(entry, input))
    }
}
