package unnamed

import android.widget.Toast
import io.sydarix.data.workouts.WorkoutRealm
import io.sydarix.strong.R
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity

/**
 * The confirm choice of the finish screen's "save as routine" prompt. Over the routine limit
 * (canCreateRoutine false) the limit error is shown; otherwise the name dialog opens prefilled with
 * the workout's name, and the name entered saves the workout as a routine and closes the screen.
 */
class SaveAsRoutineAction(
    private val canCreateRoutine: Boolean,
    private val activity: FinishWorkoutActivity,
    private val workoutName: String
) : () -> Unit, NameInputListener {

    override fun invoke() {
        if (!canCreateRoutine) {
            activity.onError(DefaultErrorWrapper(ErrorCode.SAAS_CREATE_ROUTINE))
            return
        }
        val dialog = StreamUtils.createNameDialog(activity, workoutName, true)
        dialog.listener = this
        dialog.show(activity.supportFragmentManager, "save_as_routine_dialog")
    }

    override fun onNameEntered(name: String) {
        val workout = activity.viewModel.workout ?: return
        val repository = activity.workoutDao
        val source = repository.findWorkoutById(workout.id) ?: return
        // A template copy of the stored workout (in no folder), then named as entered.
        val template = activity.viewModel.realm.write(TemplateWriteBlock(repository, source, "", 3)) as WorkoutRealm
        repository.updateTemplateName(template.getId()!!, name)
        Toast.makeText(activity, R.string.all__workout_saved_as_routine, Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
