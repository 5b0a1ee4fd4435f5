package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.sydarix.strong.ui.main.measurements.LogMeasurementDialogActivity
import kotlinx.coroutines.CoroutineScope

internal class LogMeasurementJob(
    private val context: LogMeasurementDialogActivity,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                // the state flow collection never completes
                context.viewModel.measurementsSubject.collect(
                    DispatchingFlowCollector(
                        target = context,
                        kind = 6,
                    )
                )
            }
            else -> {
                // Any non-zero kind runs a kind-0 job while the activity is at least STARTED.
                // Only kind 0 collects measurementsSubject, dispatching with kind 6.
                context.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    LogMeasurementJob(
                        context,
                        0,
                    ),
                )
            }
        }
    }
}
