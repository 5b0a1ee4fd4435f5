package unnamed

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
                        activity = context,
                        kind = 6,
                    )
                )
            }
            else -> {
                // Any non-zero kind passes a kind-0 job and STARTED to AnimationMath.repeatWhen.
                // Only kind 0 collects measurementsSubject, dispatching with kind 6.
                AnimationMath.repeatWhen(
                    context,
                    LifecycleState.STARTED,
                    LogMeasurementJob(
                        context,
                        0,
                    ),
                )
            }
        }
    }
}
