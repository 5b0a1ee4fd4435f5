/*
 * Runs one of three coroutine bodies for the full-screen chart activity, picked by switchField: 0
 * collects the view model's readOnlyState, 1 collects its chartFlow, and any other value starts
 * both of those collectors as child coroutines.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.sydarix.strong.ui.fullscreen_charts.FullScreenChartActivity
import kotlinx.coroutines.launch

// switchField selects which of the activity's coroutine blocks runs
internal class FullScreenChartSuspendLambda(
    private val activity: FullScreenChartActivity,
    private val switchField: Byte
) {
    suspend fun run() {
        if (switchField.toInt() != 0) {
            if (switchField.toInt() != 1) {
                // repeatOnLifecycle launches both collectors each time the activity reaches
                // STARTED and cancels them when it falls below that state, so nothing is collected
                // while it is stopped.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { FullScreenChartSuspendLambda(activity, 0.toByte()).run() }
                    launch { FullScreenChartSuspendLambda(activity, 1.toByte()).run() }
                }
            } else {
                activity.viewModel.chartFlow.collect(ChartCollector(activity, 1.toByte()))
            }
        } else {
            activity.viewModel.readOnlyState.collect(ChartCollector(activity, 0.toByte()))
        }
    }
}
