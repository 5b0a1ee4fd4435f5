/*
 * Shows a centered custom toast with a title, message and icon for goals, finished workouts and
 * purchases. Every public method passes its text and icon to show, which inflates the
 * success_toast layout, fills it and shows it for the long duration.
 */
package io.sydarix.strong.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import io.sydarix.strong.R;

public class Toaster {

    public static void showGoalToast(Context context, String title, String message) {
        show(context, Toast.LENGTH_LONG, title, message, R.drawable.ic_goal_succeeded);
    }

    public static void showWorkoutCompletedToast(Context context, String title, String message) {
        show(context, Toast.LENGTH_LONG, title, message, R.drawable.ic_toast_check);
    }

    public static void showSuccessfulPurchaseToast(Context context) {
        // The purchase toast uses fixed resource strings instead of text passed by the caller.
        String title = context.getString(R.string.upgrade__congratulations);
        String message = context.getString(R.string.upgrade__success_subscription_monthly);
        int icon = R.drawable.ic_upgrade_36dp;

        show(context, Toast.LENGTH_LONG, title, message, icon);
    }

    private static void show(Context context, int toastLength,
                      String title, String message, int icon) {

        View toast = initLayout(context, title, message, icon);

        Toast tst = new Toast(context);
        tst.setDuration(toastLength);
        tst.setView(toast);
        tst.setGravity(Gravity.CENTER, 0, 0);
        tst.show();
    }

    private static View initLayout(Context context,
                            String title, String message, int icon) {
        // Inflated with no parent, so the root's layout params from the XML are ignored.
        View toast = LayoutInflater.from(context).inflate(R.layout.success_toast, null);

        // These three ids must exist in the layout, or findViewById returns null and the calls
        // below throw.
        TextView tvTitle = (TextView) toast.findViewById(R.id.toast_title);
        TextView tvMessage = (TextView) toast.findViewById(R.id.toast_message);
        ImageView ivIcon = (ImageView) toast.findViewById(R.id.toast_icon);

        ivIcon.setImageResource(icon);
        tvTitle.setText(title);
        tvMessage.setText(message);

        return toast;
    }

}
