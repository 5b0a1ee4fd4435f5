package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/**
 * Back press inside the add-widget sheet: with more than one sheet on the child back stack the top
 * one is popped; at the root sheet the whole sheet is dismissed.
 */
class BackPressLambda(
    @JvmField val fragment: AddWidgetBottomSheetFragment,
    @JvmField val dispatcher: OnBackPressedDispatcher,
    @JvmField val kind: Byte
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val manager = fragment.childFragmentManager
        if (manager.backStackEntryCount > 1) {
            manager.popBackStack()
        } else {
            isEnabled = false
            fragment.dismiss()
        }
    }
}
