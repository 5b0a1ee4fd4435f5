/*
 * Handles two kinds of callbacks for LogWorkoutFragment, with the mode byte choosing the behavior
 * in each. In onEvent, mode 2 handles a permission result, mode 3 marks sets done, mode 4 updates
 * a set-group note, and every other mode refreshes the view model when a flag is enabled. In
 * onApplyWindowInsets, mode 0 resizes the bottom sheet and notifies its callback, and every other
 * mode sets the view's bottom margin from the IME inset and its bottom padding from the
 * navigation-bar inset.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import io.sydarix.strong.R
import io.sydarix.strong.common.keyboard.StrongKeyboard

import timber.log.Timber

class InsetsPaddingListener(
    private val fragment: LogWorkoutFragment,
    private val mode: Byte
) : WindowInsetsListener, ActivityResultListener {
    override fun onEvent(o: Any?) {
        if (mode.toInt() == 2) {
            // The unchecked casts in each branch throw ClassCastException if the payload type does
            // not match the mode.
            val granted = o as Boolean
            if (granted) {
                val prefs = fragment.firstRunPrefs
                val editor = prefs.preferences.edit()
                // After a grant, the notification_permission flag is stored as false, and then the
                // rest timer notification is updated.
                editor.putBoolean("notification_permission", false)
                editor.apply()
                RestTimerNotifier.updateNotification(fragment.viewModel.notificationHelper)
            } else {
                Timber.a.f("Permission denied")
            }
        } else if (mode.toInt() == 3) {
            val selection = o as ExerciseSelection
            fragment.viewModel.markSetsDone(selection.sets, selection.done)
        } else if (mode.toInt() == 4) {
            // A null pair is ignored, so no note update happens.
            val pair = o as ObjectPair?
            if (pair != null) {
                fragment.viewModel.updateSetGroupNote(
                    exerciseId = pair.first as String,
                    note = pair.second as String
                )
            }
        } else {
            // This default branch covers modes 0, 1 and any value other than 2 to 4.
            val result = o as ResultFlag
            if (result.enabled) {
                fragment.viewModel.refresh()
            }
        }
    }

    // Inset type masks: 1 = status bars, 2 = navigation bars, 8 = IME
    override fun onApplyWindowInsets(view: View, insets: fu8): fu8 {
        if (mode.toInt() == 0) {
            val statusBarInset = insets.a.i(1)
            fragment.pendingScrollPosition = statusBarInset.b
            val navigationInset = insets.a.i(2)
            val bottomSheetBehavior = fragment.bottomSheetBehavior
            val peekHeight = fragment.peekHeight.toInt()
            val liftOnScrollTargetViewId = fragment.t0().resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
            // The peek value is the pixel size of R.dimen.bottom_navigation_height plus peekHeight
            // plus the navigation-bar d value; for example, 56 + 64 + 48 gives 168.
            bottomSheetBehavior.M(liftOnScrollTargetViewId + peekHeight + navigationInset.d)
            val bottomSheetCallback = fragment.bottomSheetCallback
            if (bottomSheetCallback != null) {
                val binding = fragment.binding
                val root = binding.rootLayout as CoordinatorLayout
                // The value passed to the callback is 1.0 before layout, -1.0 when the referenced
                // view is missing, and otherwise A applied to that view's top.
                val f = if (view.isLaidOut) {
                    val bottomSheetBehavior1 = fragment.bottomSheetBehavior
                    val reference = bottomSheetBehavior1.Y
                    if (reference != null && reference.get() != null) {
                        bottomSheetBehavior1.A((bottomSheetBehavior1.Y.get() as View).top)
                    } else -1.0f
                } else 1.0f
                bottomSheetCallback.b(root, f)
            }
            return insets
        } else {
            val imeInset = insets.a.i(8)
            val bottomInset = imeInset.d
            val marginLayoutParams = view.getLayoutParams() as ViewGroup.MarginLayoutParams
            val binding = fragment.binding
            val keyboard = binding.keyboard as StrongKeyboard
            // The bottom margin changes only while the keyboard is hidden, but the layout params
            // are set again at every call either way.
            if (!keyboard.isKeyboardShown()) {
                marginLayoutParams.setMargins(
                    marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, bottomInset
                )
                Timber.a.a("Setting bottom margin to %s", bottomInset)
            } else {
                Timber.a.a("Keyboard is visible, not changing bottom margin")
            }
            view.setLayoutParams(marginLayoutParams)
            val navigationInset = insets.a.i(2)
            // The bottom padding tracks the navigation-bar inset even while the keyboard is shown.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), navigationInset.d)
            return insets
        }
    }
}
