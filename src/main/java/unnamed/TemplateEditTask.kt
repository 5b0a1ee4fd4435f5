package unnamed

import android.content.Intent
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The template preview's edit action (menu_action_edit -> TemplateAction 5 -> TemplateTaskEvent):
 * opens the template in LogWorkoutActivity, as the workout menu's edit item does.
 */
class TemplateEditTask(
    private val activity: ExpandedTemplateActivity,
    private val template: Workout,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(activity, LogWorkoutActivity::class.java)
        intent.putExtra("key_routine_id", template.id)
        activity.startActivity(intent)
    }
}
