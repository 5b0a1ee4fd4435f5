/*
 * Collects a flow from the records detail activity's view model, or runs a block under the
 * activity's lifecycle, depending on kind: 0 collects recordsFlow, 1 collects setsFlow, and any
 * other value takes the lifecycle path.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.sydarix.strong.ui.main.exercises.records_detail.ExerciseRecordsDetailActivity

class RecordsCollector(
    private val activity: ExerciseRecordsDetailActivity,
    private val kind: Byte,
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                val flow = activity.viewModel.value.recordsFlow
                flow.collect(ExerciseRecordsCallback(activity, 0))
            }
            1 -> {
                val flow = activity.viewModel.value.setsFlow
                flow.collect(ExerciseRecordsCallback(activity, 1))
            }
            else -> {
                // repeatOnLifecycle suspends until the activity is destroyed, and restarts the
                // block each time the activity reaches STARTED.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, RecordsBlock(activity, null, 1))
            }
        }
    }
}
