package unnamed

import android.view.View
import io.sydarix.strong.R

/** Kind 13: UpgradeFragment's pricing button opens the plans screen in the store's container. */
class FragmentClickListener(
    @JvmField val fragment: UpgradeFragment,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.parentFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, UpgradeFragment.PlansFragment(), "plansFragment")
            .addToBackStack(null)
            .commit()
    }
}
