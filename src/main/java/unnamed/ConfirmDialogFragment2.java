/*
 * Builds a confirmation AlertDialog from values in the fragment's argument bundle, and reports
 * cancellation to an optional callbacks listener. newInstance stores only the title, message and
 * button texts. onCreateDialog reads these along with optional flags and builds the dialog.
 * onStart then finishes setup on the dialog it has shown. When auto_dismiss is false, the positive
 * button is created without a listener, and onStart attaches one directly to the button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import io.sydarix.strong.R;

public class ConfirmDialogFragment2 extends BaseDialogFragment {
    public Callbacks listener;

    @Override
    public final Dialog onCreateDialog() {
        BaseBundle arguments = getArguments();
        String title = arguments.getString("title_for_alert_dialog");
        String message = arguments.getString("message_for_alert_dialog");
        String positiveText = arguments.getString("positive_button_text");
        String negativeText = arguments.getString("negative_button_text");
        boolean cancelable = arguments.getBoolean("cancelable_on_touch_outside");
        boolean destructive = arguments.getBoolean("destructive");
        boolean autoDismiss = arguments.getBoolean("auto_dismiss", true);
        Context context = requireContext();
        if (destructive) {
            // The theme is wrapped around the context before the builder receives it, so a
            // destructive dialog is built with the dark style.
            context = new ContextThemeWrapper(context, R.style.Dialog_Dark);
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(context, 0).setTitle(title);
        builder.params.message = message;
        if (autoDismiss) {
            // The positive button gets tag 0 and the negative button gets tag 1 on the same
            // listener class.
            builder.setPositiveButton(positiveText, new ConfirmButtonListener(this, (byte) 0));
        } else {
            // The button is still shown; its click handler is added in onStart once the dialog
            // exists.
            builder.setPositiveButton(positiveText, null);
        }
        // When the text is null or empty, no negative button is added and the dialog has a single
        // button.
        if (negativeText != null && negativeText.length() > 0) {
            ConfirmButtonListener negativeListener = new ConfirmButtonListener(this, (byte) 1);
            ConfirmAlertParams params = builder.params;
            params.negativeButtonText = negativeText;
            params.negativeButtonListener = negativeListener;
        }
        Dialog dialog = builder.create();
        // A single flag controls both back-press cancelling and cancelling by touching outside; it
        // is false when the flag is missing.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    @Override
    public final void onStart() {
        // The dialog is shown in super.onStart, so the button lookup below must come after it.
        super.onStart();
        // Without auto-dismiss the positive button gets its own click handling.
        if (!getArguments().getBoolean("auto_dismiss", true)) {
            ((AlertDialog) requireDialog()).getButton(-1).setOnClickListener(new ConfirmButtonListener(this, (byte) 0));
        }
        if (getArguments().getBoolean("wide")) {
            Window window = requireDialog().getWindow();
            if (window != null) {
                // Width is the screen width minus the margin on both sides, for example 1080 - 2 *
                // 24 = 1032 px; -2 keeps the height wrap-content.
                window.setLayout(getResources().getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.dialog_margin_horizontal) * 2), -2);
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Callbacks callbacks = listener;
        if (callbacks != null) {
            // With no listener set, a cancel is simply ignored.
            callbacks.onCancel();
        }
    }

    /**
     * Only the strings are set, so the flags fall back to their defaults: not cancelable, not
     * destructive, auto-dismiss on, not wide.
     */
    public static ConfirmDialogFragment2 newInstance(String title, String message, String positiveText, String negativeText) {
        ConfirmDialogFragment2 fragment = new ConfirmDialogFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("title_for_alert_dialog", title);
        bundle.putString("message_for_alert_dialog", message);
        bundle.putString("positive_button_text", positiveText);
        bundle.putString("negative_button_text", negativeText);
        fragment.setArguments(bundle);
        return fragment;
    }
}
