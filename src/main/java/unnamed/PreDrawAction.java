package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Run once before the screen's first frame: starts the activity's postponed enter transition. The
 * kind number doesn't change what it does.
 */
public final class PreDrawAction implements Runnable {
    public final View view;
    public final Activity activity;
    public final byte kind;

    public PreDrawAction(View view, Activity activity, byte kind) {
        this.view = view;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startPostponedEnterTransition();
    }
}
