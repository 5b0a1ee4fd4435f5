package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity
import kotlinx.coroutines.CoroutineScope

internal class ExpandedWorkoutJob(
    private val context: ExpandedWorkoutActivity,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val results = context.viewModel.resultFlow
                results.collect(
                    ExpandedWorkoutCollector(context, 3),
                )
            }
            else -> {
                // Any non-zero kind passes a kind-0 job and RESUMED to repeatOnLifecycle,
                // so only kind 0 collects.
                context.repeatOnLifecycle(Lifecycle.State.RESUMED, ExpandedWorkoutJob(context, 0))
            }
        }
    }
}
