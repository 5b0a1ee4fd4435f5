/*
 * Builds the list shown on a measurement chart screen for the selected measurement type and
 * publishes it through chartState. Both the measurement store callback and the current-user
 * observer call publishChartData again, so the list is rebuilt whenever either one changes. Both
 * subscriptions are registered as closeables, so they are closed when the view model is cleared.
 * Each published list has a chart summary first, then a spacer, then one row per sample with its
 * formatted value.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.Date

class MeasurementChartViewModel(
    private val dataSource: ExerciseMeasurementRepository,
    private val sessionProvider: UserRepository,
    val analyticsTracker: ComponentHolder2,
    private val measurementRules: TypedWrapper,
    private val context: Context,
    private val settings: WidgetRepository,
    private val chartDataProcessor: ChartDataProcessor,
    @JvmField val preferences: AppSettings
) : ViewModel() {

    private val mutableChartState: MutableFlag<ChartStateValue> = MutableFlag()
    val chartState: LiveData<ChartStateValue> = mutableChartState

    lateinit var measurementType: MeasurementType

    /** Where this screen's change records go (TaskRunnable kind 8). */
    @JvmField
    val changeSink: EventBus = EventBus.getInstance()

    /**
     * The store's change callback re-runs publishChartData, so edits to measurements refresh the
     * chart.
     */
    private val realm = ExerciseMeasurementRepository.createMeasurementStore { publishChartData() }
    private val currentUserFlow = (sessionProvider as UserRealmRepository).observeUser(viewModelScope) { _, _ -> publishChartData() }

    init {
        addCloseable(realm)
        addCloseable(currentUserFlow)
    }

    fun publishChartData() {
        // Callbacks can fire before the caller assigns measurementType. Until it is set, and while
        // no user is available, nothing is published.
        if (!::measurementType.isInitialized) return

        val currentUser = sessionProvider.getUser() ?: return

        val filteredData = dataSource.getMeasurementsByType(measurementType)
        val supportsMetric = measurementRules.isMetricSupported(measurementType)
        // supportsImperial is only the negation of supportsMetric. It is passed as supportsHistory
        // to both the summary and the screen state.
        val supportsImperial = !supportsMetric

        measurementType

        val startCal = Calendar.getInstance()
        // The chart window starts three days before now, and daysDiff is the span from that start
        // to the current date.
        val threeDaysAgo = DateHelper.shiftDays(startCal, -3)
        val daysDiff = DateHelper.daysBetween(threeDaysAgo, Date())
        val prefs = currentUser.settings.preferences

        val entries = ArrayList<NamedItem>()

        val x = chartDataProcessor.buildSeries(threeDaysAgo, filteredData)
        val y = SharedHelpers.getLabel(measurementType, context)

        entries.add(ChartSummary(
            xySeries = x,
            chartTitle = y,
            yAxisLabel = SharedHelpers.getUnitSymbol(measurementType, context, prefs),
            startDate = threeDaysAgo,
            numDays = daysDiff,
            canSwitchUnits = filteredData.isNotEmpty() && supportsMetric,
            supportsHistory = supportsImperial
        ))

        // The spacer always sits between the summary and the sample rows, even when there are no
        // samples.
        entries.add(ItemConstants.SPACER)
        for (measurementLog in filteredData as List<MetricSample>) {
            entries.add(
                MeasurementEntry(
                    measurementLog,
                    SharedHelpers.formatValueWithUnit(measurementType, measurementLog.value, context, prefs)
                )
            )
        }

        // An immutable copy is published, so the state holds its own list rather than the builder
        // list.
        val frozenEntries = entries.toList()

        mutableChartState.setValue(ChartStateValue(
            entries = frozenEntries,
            supportsHistory = supportsImperial
        ))
    }
}
