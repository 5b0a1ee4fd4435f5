package unnamed

import android.view.View

/**
 * LiveData callbacks of the upgrade screens. Kind 10: UpgradeFragment's loading flag shows or hides
 * its progress overlay. Kind 11: PlansFragment's offers changed, so the checked card is shown again
 * with its offer (the yearly card when none is checked).
 */
class FragmentStateCallback(
    @JvmField val fragment: Any,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            10 -> {
                val upgradeFragment = fragment as UpgradeFragment
                (upgradeFragment.binding.third as View).visibility =
                    if (value == true) View.VISIBLE else View.GONE
            }
            else -> {
                val plansFragment = fragment as UpgradeFragment.PlansFragment
                plansFragment.refreshSelection()
            }
        }
    }
}
