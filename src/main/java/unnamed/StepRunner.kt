/*
 * Returns a suspend StepScope lambda that walks steps in array order, passing message and each
 * step's index to the matching SyncOwner callback.
 */
package unnamed

internal fun runSteps(steps: Array<ScreenStep>, context: SyncOwner, message: TransactionHost): suspend StepScope.() -> Unit = {
    for ((i, it) in steps.withIndex()) {
        when (it) {
            // FrameStart calls nothing but still uses up its index.
            ScreenStep.FrameStart -> {
                // No-op.
            }

            ScreenStep.FrameComplete -> {
                context.onFrameComplete(message, i)
            }

            ScreenStep.UiResponse -> {
                context.onUiResponse(message, i)
            }
        }
    }
}
