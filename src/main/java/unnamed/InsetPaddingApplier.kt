package unnamed

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Pads a full-screen fragment's view by the system bars so its content stays clear of them. Kind 0
 * is UpgradeFragment's pager, kind 1 the plans screen.
 */
class InsetPaddingApplier(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
