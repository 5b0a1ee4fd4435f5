package unnamed

import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity
import kotlinx.coroutines.CoroutineScope

internal class ExpandedWorkoutJob(
    private val context: ExpandedWorkoutActivity,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                StreamUtils.collect(
                    context.viewModel.eventFlow,
                    ExpandedWorkoutCollector(context, 3),
                )
            }
            else -> {
                // Any non-zero kind passes a kind-0 job and RESUMED to AnimationMath.repeatWhen,
                // so only kind 0 collects.
                AnimationMath.repeatWhen(context, LifecycleState.RESUMED, ExpandedWorkoutJob(context, 0))
            }
        }
    }
}
