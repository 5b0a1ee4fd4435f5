/*
 * Reacts to bottom sheet slides and state changes for one of three targets, chosen by kind. Kind 0
 * fades an add-widget sheet's header and dismisses it when hidden. Kind 1 ignores slides and
 * cancels a dialog when hidden. Any other kind treats the target as a LogWorkoutFragment: onSlide
 * cross-fades its app bar, rest timer, view and list and grows the app bar, while onStateChanged
 * handles focus, keyboard and scroll restore. onStateChanged reads the fragment's savedSheetState
 * as the previous state before overwriting it at the end.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SlideCallback(
    val target: Any,
    val kind: Byte,
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Returns early for kinds 0 and 1, so the cast to LogWorkoutFragment below only runs for other
     * kinds.
     */
    override fun onSlide(view: View, slideOffset: Float) {
        when (kind.toInt()) {
            0 -> {
                (target as AddWidgetBottomSheetFragment).updateHeaderAlpha(slideOffset)
                return
            }
            1 -> return
        }
        val fragment = target as LogWorkoutFragment
        fragment.slideListener().onSlideOffsetChanged(slideOffset)
        // The app bar and rest timer follow one interpolated alpha; the app bar also gets
        // visibility from it, and a zero alpha passes false.
        val shownAlpha = fragment.shownAlphas.getInterpolation(slideOffset)
        (fragment.binding.appBar as View).apply {
            AppUtils.applyVisibility(this, shownAlpha != 0f, false)
            alpha = shownAlpha
        }
        (fragment.binding.restTimerView as View).apply {
            alpha = shownAlpha
        }
        // Brings the sheet forward first and then the app bar, so the app bar ends up drawn above
        // the sheet.
        view.bringToFront()
        (fragment.binding.appBar as View).bringToFront()
        val hiddenAlpha = fragment.hiddenAlphas.getInterpolation(slideOffset)
        (fragment.binding.view as View).apply {
            alpha = hiddenAlpha
            AppUtils.applyVisibility(
                this,
                hiddenAlpha != 0f,
                true,
            )
        }
        (fragment.binding.recyclerView as RecyclerView).apply {
            // The list fades opposite to the view: a hiddenAlpha of 0.25 gives the list 0.75, and
            // it is passed false for visibility only when hiddenAlpha is exactly 1.
            alpha = 1 - hiddenAlpha
            AppUtils.applyVisibility(
                this,
                hiddenAlpha != 1f,
                true,
            )
        }
        // BottomSheetBehavior reports negative offsets between collapsed and hidden; those leave
        // the layout unchanged. For example, appBarContentHeight 200 at offset 0.5 gives a top
        // padding of 100 and a height of appBarHeight + 100.
        if (slideOffset >= 0f) {
            (fragment.binding.appBar as View).setPadding(0, (fragment.appBarContentHeight * slideOffset).toInt(), 0, 0)
            val params = (fragment.binding.appBar as View).layoutParams as ViewGroup.LayoutParams
            params.height = fragment.appBarHeight + (fragment.appBarContentHeight * slideOffset).toInt()
            (fragment.binding.appBar as View).layoutParams = params
            val recyclerLayoutParams =
                (fragment.binding.recyclerView as RecyclerView).layoutParams as ViewGroup.MarginLayoutParams
            // The list and rest timer margins use the full expanded height whatever the offset.
            recyclerLayoutParams.topMargin = fragment.appBarHeight + fragment.appBarContentHeight
            (fragment.binding.recyclerView as RecyclerView).layoutParams = recyclerLayoutParams
            val restTimerLayoutParams =
                ((fragment.binding.restTimerView as View).layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = fragment.appBarHeight + fragment.appBarContentHeight
                }
            (fragment.binding.restTimerView as View).layoutParams = restTimerLayoutParams
        }
    }

    override fun onStateChanged(view: View, newState: Int) {
        when (kind.toInt()) {
            0 -> {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    (target as AddWidgetBottomSheetFragment).dismiss()
                }
                return
            }
            1 -> {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    (target as BottomSheetDialog).cancel()
                }
                return
            }
        }
        val fragment: LogWorkoutFragment = target as LogWorkoutFragment
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING,
            BottomSheetBehavior.STATE_SETTLING,
            -> {
                // Only runs when a view holds focus; otherwise dragging leaves keyboard and scroll
                // alone.
                if (fragment.focusedView != null) {
                    fragment.removeFocus()
                    fragment.hideSoftKeyboard()
                    // savedSheetState still holds the state from the previous call, because it is
                    // updated only at the end of this method.
                    val wasCollapsed = fragment.savedSheetState == BottomSheetBehavior.STATE_COLLAPSED
                    if (fragment.savedSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                        fragment.saveScrollPosition()
                        fragment.wasKeyboardShown = false
                    } else if (wasCollapsed && !fragment.wasKeyboardShown) {
                        // Restore the scroll position stored for this workout.
                        val position = IntArray(2)
                        val context = fragment.requireContext()
                        val workoutId = fragment.workoutId
                        val preferences = AppPreferences.of(context)
                        position[0] = preferences.getInt("key_scroll_position$workoutId", 0)
                        position[1] = preferences.getInt("key_scroll_offsett$workoutId", 0)
                        val layoutManager = (fragment.binding.recyclerView as RecyclerView).layoutManager!!
                        val itemCount = layoutManager.itemCount
                        // A stored position of -1 or one past the adapter's item count is skipped
                        // rather than scrolled to.
                        if (position[0] != -1 && position[0] < itemCount) {
                            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position[0], position[1])
                        }
                        // Marks the restore done, so it runs only once until an expanded drag
                        // clears the flag.
                        fragment.wasKeyboardShown = true
                    }
                }
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                view.bringToFront()
            }
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HIDDEN,
            -> {
                fragment.focusedView?.clearFocus()
                val runnable = StateRunnable(3, newState, fragment, view)
                // The StateRunnable runs 200 ms later on the sheet view's queue.
                view.postDelayed(runnable, 200)
            }
        }
        // Replays onSlide at the settled offset, so the layout matches exactly 1 or 0 even if the
        // last slide callback stopped short.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                onSlide(view, 1f)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                onSlide(view, 0f)
            }
        }
        fragment.updateBackCallback()
        fragment.savedSheetState = newState
    }

    private fun noOpSlide(bottomSheet: View, slideOffset: Float) {
        return
    }
}
