package unnamed;

import io.sydarix.strong.ui.logout.LogoutActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;

/**
 * The settings screen's logout confirmations (ConfirmDialogFragment2.listener): kind 0 logs out,
 * kind 1 first deletes the workout in progress and then logs out. Cancel only closes the dialog.
 */
public final class LogoutConfirmListener implements Callbacks {
    public final SettingsActivity activity;
    public final ConfirmDialogFragment2 dialog;
    public final byte kind;

    public LogoutConfirmListener(SettingsActivity activity, ConfirmDialogFragment2 dialog, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onCancel() {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void performAction() {
        if (kind == 1) {
            Workout workout = activity.database.getInProgressWorkoutEntry();
            if (workout != null) {
                activity.database.deleteWorkout(workout.id);
            }
        }
        dialog.dismissAllowingStateLoss();
        LogoutActivity.Companion.start(activity);
    }
}
