/*
 * Runs one of three coroutine bodies for the exercise screen, chosen by stage. Stage 0 collects
 * the view model's events, stage 1 collects its messages, and any other stage hands action stage 2
 * to repeatOnLifecycle with STARTED.
 */
package unnamed

import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity

class ExerciseScreenCoroutine(private val activity: NewExerciseActivity, private val stage: Byte) : suspend (TaskScope) -> Unit {

    override suspend operator fun invoke(scope: TaskScope) {
        when (stage) {
            0.toByte() -> {
                FlowUtils.collect(activity.getViewModel().events, ExerciseScreenAction(activity, null, 0.toByte()))
                // This line is reached only if the collect returns, and the error treats that as
                // impossible.
                error("SharedFlow never completes, this call should never return.")
            }

            1.toByte() -> {
                FlowUtils.collect(activity.getViewModel().messages, ExerciseScreenAction(activity, null, 1.toByte()))
            }

            else -> {
                SharedUtils.repeatOnLifecycle(activity, LifecycleState.STARTED, ExerciseScreenAction(activity, null, 2.toByte()))
            }
        }
    }
}
