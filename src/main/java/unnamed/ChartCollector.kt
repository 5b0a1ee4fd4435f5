/*
 * Pushes each value from the full-screen chart's flows into the activity's views. The header
 * branch retitles the action bar, stores the workouts and selection on the activity and rebuilds
 * the routine chips; the other branch replaces the chart with a new trend chart. Both branches
 * clear their container first, so each emit replaces what the last one showed.
 */
package unnamed

import com.google.android.material.chip.Chip
import io.sydarix.strong.ui.fullscreen_charts.FullScreenChartActivity
import kotlinx.coroutines.flow.FlowCollector

/** The full-screen chart's two collectors: 0 shows the header and routine filter, 1 draws the chart. */
class ChartCollector(private val activity: FullScreenChartActivity, private val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind.toInt() == 0) {
            // A null header returns before anything changes.
            val header = value as FullScreenChartViewModel.Header? ?: return
            activity.supportActionBar?.title = header.title
            activity.supportActionBar?.subtitle = header.subtitle
            activity.dataPoints = header.workouts
            activity.selectedChartPoints = header.selected
            // The filter item shows only when there are routines to pick from.
            activity.invalidateOptionsMenu()
            activity.chipGroup.removeAllViews()
            // A null selection leaves no chips; each chip's close icon gets its own listener bound
            // to that workout.
            for (workout in header.selected.orEmpty()) {
                val chip = Chip(activity)
                chip.text = workout.getName()
                chip.isCloseIconVisible = true
                chip.setOnCloseIconClickListener(ActionClickListener2(activity, workout, 12.toByte()))
                activity.chipGroup.addView(chip)
            }
        } else {
            val chart = value as FullScreenChartViewModel.Chart
            activity.chartContainer.removeAllViews()
            val view = TrendChartView(activity, true, chart.start, chart.days, chart.data, chart.unit)
            view.setMarker(ChartMarker(activity))
            view.animateY(500)
            activity.chartContainer.addView(view)
        }
    }
}
