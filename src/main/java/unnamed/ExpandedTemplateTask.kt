package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The template preview's collector (kind 1): while the activity is started, the view model's
 * events go to DispatchingFlowCollector kind 2, which acts on them.
 */
class ExpandedTemplateTask(
    private val activity: ExpandedTemplateActivity,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.events.collect(DispatchingFlowCollector(activity, 2.toByte()))
        }
    }
}
