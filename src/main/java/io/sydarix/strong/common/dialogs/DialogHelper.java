package io.sydarix.strong.common.dialogs;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.StrongFiveStarsDialog;

/**
 * Factories that build dialogs from string resources. Only getFeedbackDialog also shows the
 * dialog.
 */
public class DialogHelper {
    /**
     * Generates an {@link AlertDialogFragment} warning about a user already working with an
     * in-progress workout.
     *
     * @param context the context to access resources from.
     * @return the created dialog.
     */
    public static AlertDialogFragment getWorkoutAlreadyInProgressDialog(Context context) {
        String title = context.getString(R.string.all__workout_in_progress_title);
        String message = context.getString(R.string.all__workout_in_progress_message);
        String positiveButton = context.getString(R.string.all__workout_in_progress_yes);
        String negativeButton = context.getString(R.string.all__workout_in_progress_no);
        // Cancelable, so back or an outside touch reports a negative click.
        return AlertDialogFragment.getInstance(title, message, positiveButton, negativeButton,
                true);
    }

    /**
     * Generates a {@link NumberPickerDialog} to add a training goal.
     *
     * @param context the context to access resources from.
     * @return the created dialog.
     */
    public static NumberPickerDialog getAddGoalDialog(Context context, int currentSelection) {
        String title = context.getString(R.string.profile__add_goal);
        String body = context.getString(R.string.profile__workouts_per_week_set_goal_message);
        String positive = context.getString(R.string.all__save);
        String negative = context.getString(R.string.all__cancel);
        return NumberPickerDialog.getInstance(currentSelection, title, body, positive, negative);
    }

    /**
     * Generates the dialog asking for an app rating.
     *
     * @param activity the activity to access string resources from.
     * @param justFeedback whether the dialog is shown right away instead of after a delay.
     * @return the created dialog.
     */
    public static StrongFiveStarsDialog getRatingDialog(AppCompatActivity activity, boolean justFeedback) {
        StrongFiveStarsDialog ratingDialog = new StrongFiveStarsDialog(activity, activity.getString(R.string.email__support_address));
        ratingDialog.setRateText(activity.getString(R.string.main__rating_dialog_message))
                .setTitle(activity.getString(R.string.app_name))
                .setUpperBound(5)
                .showAfter(justFeedback ? 0 : 5);
        return ratingDialog;
    }

    /**
     * Prompts user to send feeback instead of rating the app after they chose to not give positive
     * rating.
     *
     * @param activity used to access string resources, show the dialog and listen for the results.
     * @return the prepared and shown FragmentDialog. Must not be null.
     */
    public static AlertDialogFragment getFeedbackDialog(AppCompatActivity activity) {
        // Not cancelable, so the user has to pick send or skip.
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.getInstance(activity.getString(R.string.main__feedback_dialog_improve_title),
                activity.getString(R.string.main__feedback_dialog_improve_message),
                activity.getString(R.string.main__feedback_dialog_button_send),
                activity.getString(R.string.all__skip), false);
        // Already added to the fragment manager. Showing the returned fragment again would add it
        // twice.
        alertDialogFragment.show(activity.getSupportFragmentManager(), "SendFeebackAfterRateDialog"); // Make sure we show the dialog
        return alertDialogFragment;
    }

    /**
     * Generates an {@link EditTextDialogFragment} asking for the name of a routine to save.
     *
     * @param context the context to access resources from.
     * @return the created dialog.
     */
    public static EditTextDialogFragment getSetRoutineNameDialog(AppCompatActivity context, String workoutName, boolean checkToSave) {
        String title = context.getString(R.string.all__save_as_routine);
        String message = context.getString(R.string.all__save_as_routine_message);
        String positiveButton = context.getString(R.string.all__save);
        String negativeButton = context.getString(R.string.all__cancel);
        // checkToSave ends up as the dialog's cancelable flag, for both the back key and outside
        // touches.
        return EditTextDialogFragment.getInstance(title, message, positiveButton, negativeButton, workoutName, checkToSave);
    }

    /**
     * Generates an {@link AlertDialogFragment} warning the user before upgrading to the "Pro Forever"
     * option.
     *
     * @param activity the activity to access string resources from.
     * @return the created dialog.
     */
    public static AlertDialogFragment getUpgradeToPROForeverWarning(Activity activity) {
        // No title is set, so the dialog shows only the message. It is not cancelable and has no
        // theme argument.
        return AlertDialogFragment.getInstance(null,
                activity.getString(R.string.upgrade__upgrade_to_forever_warning),
                activity.getString(R.string.upgrade__manage_subscriptions),
                activity.getString(R.string.upgrade__not_now), false);
    }
}
