package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The workout sheet's behavior as LogWorkoutFragment.getDelegate() returns it: the sheet's states,
 * plus the fragment it belongs to, whether the user may drag it, and whether its view is shown.
 */
public final class LogWorkoutSheetBehavior extends BottomSheetBehavior<View> {
    public final LogWorkoutFragment fragment;

    public LogWorkoutSheetBehavior(LogWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    public LogWorkoutFragment getLogWorkoutFragment() {
        return fragment;
    }

    /** Lets the user drag the sheet again (true) or holds it in place (false). */
    public void setInteractionEnabled(boolean enabled) {
        setDraggable(enabled);
    }

    /** Shows or removes the sheet's view (after it is hidden, it takes no space). */
    public void setVisible(boolean visible) {
        if (fragment.sheetView != null) {
            fragment.sheetView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
