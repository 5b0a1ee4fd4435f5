package unnamed

import android.widget.Toast
import io.sydarix.strong.R
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity
import kotlinx.coroutines.launch

/**
 * The template preview's confirm dialogs (DispatchingFlowCollector kind 2). Kind 1 (delete routine)
 * deletes the template and closes the preview; kind 0 (cancel the workout in progress) deletes the
 * workout in progress, as the in-progress prompt does, then starts the template's workout
 * (TemplateAction 14).
 */
class ConfirmListener(
    private val dialog: ConfirmDialogFragment2,
    private val activity: ExpandedTemplateActivity,
    private val kind: Int
) : Callbacks {

    override fun performAction() {
        val model = activity.viewModel
        val repository = model.repository
        if (kind == 1) {
            model.template?.let { repository.deleteWorkoutById(it.id) }
            activity.finish()
        } else {
            WorkoutRepository.findInProgressWorkout(repository.primary as LocalStore)?.let { repository.deleteWorkoutById(it.id) }
            Toast.makeText(activity, R.string.all__workout_in_progress_deleted, Toast.LENGTH_SHORT).show()
            ViewModelScopes.scopeOf(model).launch(block = TemplateAction(model, null, 14.toByte()))
        }
    }

    override fun onCancel() {
    }
}
