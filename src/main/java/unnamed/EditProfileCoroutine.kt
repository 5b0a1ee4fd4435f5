/*
 * Mode 0 collects the view model's event flow with a DispatchingFlowCollector tagged 1 and
 * suspends for as long as collection lasts. Any other mode runs mode 0 inside
 * repeatOnLifecycle(STARTED), which restarts collection each time the activity is started again.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity

suspend fun editProfileCoroutine(activity: EditProfileActivity, mode: Byte) {
    when (mode) {
        0.toByte() -> {
            val viewModel = activity.viewModel
            val eventFlow = viewModel.eventFlow
            val collector = DispatchingFlowCollector(activity, 1.toByte())
            eventFlow.collect(collector)
        }
        else -> {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                editProfileCoroutine(activity, 0.toByte())
            }
        }
    }
}
