/*
 * Supplies UpgradeFragment's pager with its pages. The count is fixed at seven, and each position
 * builds a new fragment of its own page class.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of UpgradeFragment's pager (ConfigWrapper): the seven feature pages in order. */
open class FragmentWrapperBase(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 7

    /**
     * Any position other than 0 through 5 falls to the last page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> UpgradeFragment.Page1Fragment()
        1 -> UpgradeFragment.Page2Fragment()
        2 -> UpgradeFragment.Page3Fragment()
        3 -> UpgradeFragment.Page4Fragment()
        4 -> UpgradeFragment.Page5Fragment()
        5 -> UpgradeFragment.Page6Fragment()
        else -> UpgradeFragment.Page7Fragment()
    }
}
