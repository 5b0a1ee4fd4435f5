package unnamed;

import android.content.Intent;
import android.view.ViewTreeObserver;

import io.sydarix.strong.ui.main.MainActivity;

/**
 * Once the main screen's views are measured, opens the log-workout sheet for the workout that an
 * "ACTION_OPEN_LOG_WORKOUT" or "ACTION_FINISH_LOG_WORKOUT" intent carries in "EXTRA_LOG", then
 * clears the intent so a recreation does not open it again.
 */
public final class MainPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final MainActivity activity;
    public final byte kind;

    public MainPreDrawListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
        String logId = activity.getIntent().getStringExtra("EXTRA_LOG");
        activity.setIntent(new Intent());
        if (logId != null) {
            activity.viewModel.openWorkout(logId);
        }
        return true;
    }
}
