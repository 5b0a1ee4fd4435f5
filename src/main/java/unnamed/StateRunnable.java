package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Posted by the workout sheet's SlideCallback after the sheet settles (kind 3): a hidden sheet
 * reports offset -1, so the main screen removes it; a collapsed one closes the keyboard.
 */
public final class StateRunnable implements Runnable {
    public final int kind;
    public final int state;
    public final LogWorkoutFragment fragment;
    public final View view;

    public StateRunnable(int kind, int state, LogWorkoutFragment fragment, View view) {
        this.kind = kind;
        this.state = state;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.onSlideOffsetChanged(-1.0f);
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.hideKeyboard(false);
        }
    }
}
