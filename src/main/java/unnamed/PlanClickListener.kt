package unnamed

import android.view.View

/**
 * Clicks of the plans screen. Kind 0 closes it (back), 1 to 3 select the clicked plan card, 4
 * (continue) leaves the store, 5 restores the user's purchases.
 */
class PlanClickListener(
    @JvmField val fragment: UpgradeFragment.PlansFragment,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1, 2, 3 -> fragment.updateCardSelection(view)
            4 -> fragment.requireActivity().finish()
            else -> fragment.viewModel.restorePurchases()
        }
    }
}
