package unnamed;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import io.sydarix.strong.ui.main.MainActivity;

/**
 * After a recreation, on the bottom bar's first pre-draw (views measured): sets the content
 * padding and the bar, scrim and status bar for the log-workout sheet if one was restored, or
 * for no sheet.
 */
public final class RestoreStateListener implements ViewTreeObserver.OnPreDrawListener {
    public final MainActivity activity;
    public final Bundle savedInstanceState;

    public RestoreStateListener(MainActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public boolean onPreDraw() {
        ((LinearLayout) activity.binding.bottomBar).getViewTreeObserver().removeOnPreDrawListener(this);
        LogWorkoutFragment sheet = activity.getLogWorkoutSheet();
        if (sheet != null) {
            activity.updateBottomInset(true);
            activity.onSlideOffset(sheet.slideOffset);
        } else {
            activity.updateBottomInset(false);
            activity.onSlideOffset(-1.0f);
        }
        return true;
    }
}
