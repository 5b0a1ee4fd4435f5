package unnamed

import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity

/**
 * Mode 0 collects the view model's events. Any other mode runs mode 0 through wn4.v with the
 * STARTED state.
 */
suspend fun editProfileCoroutine(activity: EditProfileActivity, mode: Byte) {
    when (mode) {
        0.toByte() -> {
            val viewModel = activity.getViewModel()
            val eventFlow = viewModel.eventFlow
            val collector = DispatchingFlowCollector(activity, 1.toByte())
            eventFlow.a(collector)
        }
        else -> {
            wn4.v(activity, hb4.STARTED) {
                editProfileCoroutine(activity, 0.toByte())
            }
        }
    }
}
