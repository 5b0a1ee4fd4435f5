/*
 * Runs one warm-up action for a dialog and weight. Label 0 sends a WarmUpInvocation into the view
 * model's channel flow; any other label hands a WarmUpTask to LifecycleScopes.repeatWhileInState
 * with the STARTED state.
 */
package unnamed

import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog

class WarmUpSuspendLambda(
    private val dialog: WarmUpSetsActivityDialog,
    private val weight: Double,
    private val label: Byte
) {
    suspend fun invoke() {
        when (label.toInt()) {
            0 -> {
                dialog.viewModel.channelFlow.a(
                    WarmUpInvocation(
                        dialog,
                        weight
                    )
                )
            }
            else -> {
                val task = WarmUpTask(dialog, weight, null)
                LifecycleScopes.repeatWhileInState(dialog, LifecycleState.STARTED, task)
            }
        }
    }
}
