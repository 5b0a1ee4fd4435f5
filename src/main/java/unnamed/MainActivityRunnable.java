/*
 * Runs a deferred action on a MainActivity, choosing it by the kind code.
 */
package unnamed;

import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;

public final class MainActivityRunnable implements Runnable {

    public final byte kind;
    public final MainActivity activity;
    public final String text;

    public MainActivityRunnable(MainActivity activity, String text, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        String text = this.text;
        MainActivity activity = this.activity;

        // Kind 0 always opens the workout with the text. Any other kind opens the workout with
        // null when text is null, and otherwise starts ExpandedTemplateActivity for the text with
        // request code 3001.
        switch (kind) {
            case 0:
                activity.viewModel.openWorkout(text);
                break;
            default:
                if (text == null) {
                    activity.viewModel.openWorkout(null);
                } else {
                    activity.startActivityForResult(ExpandedTemplateActivity.createIntent(activity, text), 3001);
                }
                break;
        }
    }
}
