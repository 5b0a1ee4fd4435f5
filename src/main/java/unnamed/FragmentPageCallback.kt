package unnamed

import androidx.viewpager2.widget.ViewPager2

/**
 * Page callback of UpgradeFragment's pager (kind 3): keeps the selected page in the fragment's
 * arguments, where onViewCreated reads the page to start on, so a recreated view opens on it.
 */
class FragmentPageCallback(
    @JvmField val fragment: UpgradeFragment,
    @JvmField val kind: Int
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.arguments?.putInt("page", position)
    }
}
