package unnamed

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.max

/**
 * Set up when the add-widget sheet's dialog shows (the sheet is attached and the window laid out):
 * records the visible window frame, follows the sheet's slide with the header, and keeps the
 * sheet's top at most at a 16:9 box below the top and above the keyboard.
 */
class DialogShowListener(private val fragment: AddWidgetBottomSheetFragment) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val root = fragment.view as? CoordinatorLayout ?: return
        val sheet = root.parent as? FrameLayout ?: return
        fragment.dialog!!.window!!.decorView.getWindowVisibleDisplayFrame(fragment.visibleFrame)
        BottomSheetBehavior.from(sheet as View).addBottomSheetCallback(SlideCallback(fragment, 0))
        fragment.updateHeaderAlpha(fragment.calculateSlideOffset(root, sheet))

        // The display height is taken once, at show time.
        val displayHeight = fragment.visibleFrame.bottom - fragment.visibleFrame.top
        sheet.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            val height = bottom - top
            val minTop = height - max(0, height - sheet.width * 9 / 16)
            val keyboardTop = max(0, displayHeight - height)
            val dy = max(minTop, keyboardTop) + height - displayHeight
            ViewCompat.offsetTopAndBottom(sheet, dy)
        }
    }
}
