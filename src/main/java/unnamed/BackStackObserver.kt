/*
 * Runs on every change of the sheet's child back stack: it rebuilds the crumbs from the entries,
 * scrolls to and titles the newest one, then animates the sheet's bounds and updates the header in
 * a posted step.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

/**
 * Keeps the add-widget sheet's breadcrumbs and title in step with its child back stack: one crumb
 * per entry (its breadcrumb title), the last one selected; the sheet's new height is animated and
 * the header follows it.
 */
class BackStackObserver(
    private val manager: FragmentManager,
    private val fragment: AddWidgetBottomSheetFragment
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        val crumbs = ArrayList<BreadcrumbItem>()
        val count = manager.backStackEntryCount
        for (index in 0 until count) {
            // An entry without a breadcrumb title gets an empty label; with three entries, only
            // index 2 is marked selected.
            val title = manager.getBackStackEntryAt(index).breadCrumbTitle?.toString() ?: ""
            crumbs.add(BreadcrumbItem(title, index == count - 1))
        }
        // With no adapter yet, the method stops here and the sheet is not animated either.
        val adapter = fragment.widgetAdapter ?: return
        adapter.items.clear()
        adapter.items.addAll(crumbs)
        adapter.notifyDataSetChanged()
        val list = (fragment.binding.listBinding as RecyclerViewBinding).recyclerView
        // An empty back stack leaves the list's scroll position and the toolbar title as they
        // were.
        if (crumbs.isNotEmpty()) {
            list.smoothScrollToPosition(crumbs.size - 1)
            (fragment.binding.toolbarBinding as ToolbarBinding).toolbar.title = crumbs[crumbs.size - 1].label
        }

        // If the fragment's view or its parent is not of the expected layout type, the animation
        // and header update are skipped.
        val root = fragment.view as? CoordinatorLayout ?: return
        val sheet = root.parent as? FrameLayout ?: return
        val transition = ChangeBounds()
        transition.addTarget(sheet as View)
        transition.setDuration(275)
        transition.setInterpolator(FastOutSlowInInterpolator())
        // Started before the next layout pass so ChangeBounds can capture the sheet's old and new
        // bounds and move between them over 275 ms.
        TransitionManager.beginDelayedTransition(sheet.parent as ViewGroup, transition)
        sheet.post { fragment.updateHeaderAlpha(fragment.calculateSlideOffset(root, sheet)) }
    }
}
