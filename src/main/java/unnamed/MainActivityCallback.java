package unnamed;

import io.sydarix.strong.ui.main.MainActivity;

/**
 * Runs on the main screen later: kind 0 sets the content's bottom padding once the navigation
 * bar has its height; kind 1, after the log-workout sheet was added, sets it for the sheet.
 */
public final class MainActivityCallback implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public MainActivityCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.updateBottomInset(false);
                return;
            default:
                activity.updateBottomInset(true);
                return;
        }
    }
}
