package unnamed;

import android.app.Activity;

/**
 * The follow-up once the workout in progress is cancelled from the workout detail screen (kind 1).
 * Nothing shows more than the dialog's own cancelling, so it does nothing further.
 */
public final class ExpandedWorkoutAction implements Runnable {
    public final Activity activity;
    public final byte kind;

    public ExpandedWorkoutAction(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
