package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The plates screen's tabs: one page of plates per weight unit, kg first. */
class PlatesPagerAdapter(context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = UNITS.size

    override fun getItem(position: Int): Fragment = PlatesFragment.newInstance(UNITS[position])

    override fun getPageTitle(position: Int): CharSequence = UNITS[position].symbol

    companion object {
        /** The units of the weight-unit setting, in the order of the tabs. */
        @JvmField
        val UNITS = listOf(WeightUnit.KILOGRAMS, WeightUnit.POUNDS)
    }
}
