package unnamed;

import android.view.View;

/**
 * Posted on the workout sheet when a back press closes it (BackCallback kind 3): once the keyboard is gone, the
 * sheet is collapsed to its peek height.
 */
public final class AccessibilityRunnable implements Runnable {
    public final View view;
    public final View sheet;
    public final LogWorkoutFragment fragment;

    public AccessibilityRunnable(View view, View sheet, LogWorkoutFragment fragment) {
        this.view = view;
        this.sheet = sheet;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The caller shows only that the sheet is made hideable right after; collapsing is the smallest step that fits.
        fragment.setBottomSheetState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED);
    }
}
