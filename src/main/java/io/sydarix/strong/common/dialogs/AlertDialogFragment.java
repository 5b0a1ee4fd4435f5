/*
 * Builds a Material alert dialog inside a DialogFragment from text kept in its arguments Bundle,
 * and reports button presses to an optional ButtonClickListener. A caller creates it through one
 * of the getInstance factories, which store the title, message, button labels, the cancelable flag
 * and optionally a theme; onCreateDialog reads them back when the framework builds the dialog. The
 * positive button, the negative button and any cancel all go through the private helpers, so a
 * cancel by back press or outside touch reaches the listener as onNegativeButtonClicked.
 */
package io.sydarix.strong.common.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.sydarix.strong.ui.StrongAlertDialogBuilder;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Argument keys shared by the factories and onCreateDialog; a key written in one place must
     * match the key read in the other, or the value comes back as null, false or 0.
     */
    private static final String ARGS_TITLE = "title_for_alert_dialog";
    private static final String ARGS_MESSAGE = "message_for_alert_dialog";
    private static final String ARGS_POSITIVE_BUTTON = "positive_button_text";
    private static final String ARGS_NEGATIVE_BUTTON = "negative_button_text";
    private static final String ARGS_CANCELABLE = "cancelable_on_touch_outside";
    private static final String ARGS_THEME_RES = "theme_res";

    /**
     * Kept only in this field and not in the arguments, so it is not restored with the fragment;
     * while null, button presses and cancels are ignored.
     */
    private ButtonClickListener buttonClickListener;

    public interface ButtonClickListener {

        void onPositiveButtonClicked();

        void onNegativeButtonClicked();

    }

    /**
     * Leaves the theme key unset, so onCreateDialog falls back to 0 for the theme.
     */
    public static AlertDialogFragment getInstance(String title, String message, String positiveButtonText,
                                                  String negativeButtonText, boolean cancelOnTouchOutside) {
        AlertDialogFragment alertFragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_TITLE, title);
        bundle.putString(ARGS_MESSAGE, message);
        bundle.putString(ARGS_POSITIVE_BUTTON, positiveButtonText);
        bundle.putString(ARGS_NEGATIVE_BUTTON, negativeButtonText);
        bundle.putBoolean(ARGS_CANCELABLE, cancelOnTouchOutside);
        alertFragment.setArguments(bundle);
        return alertFragment;
    }

    /**
     * Same as the five-argument factory, but also stores a style resource that onCreateDialog
     * hands to StrongAlertDialogBuilder.
     */
    public static AlertDialogFragment getInstance(String title, String message, String positiveButtonText,
                                                  String negativeButtonText, boolean cancelOnTouchOutside,
                                                  @StyleRes int themeRes) {
        AlertDialogFragment alertFragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_TITLE, title);
        bundle.putString(ARGS_MESSAGE, message);
        bundle.putString(ARGS_POSITIVE_BUTTON, positiveButtonText);
        bundle.putString(ARGS_NEGATIVE_BUTTON, negativeButtonText);
        bundle.putBoolean(ARGS_CANCELABLE, cancelOnTouchOutside);
        bundle.putInt(ARGS_THEME_RES, themeRes);
        alertFragment.setArguments(bundle);
        return alertFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments is used without a null check, so the fragment has to be created through a
        // getInstance factory.
        String title = getArguments().getString(ARGS_TITLE);
        String message = getArguments().getString(ARGS_MESSAGE);
        String positiveButton = getArguments().getString(ARGS_POSITIVE_BUTTON);
        String negativeButton = getArguments().getString(ARGS_NEGATIVE_BUTTON);
        boolean cancelable = getArguments().getBoolean(ARGS_CANCELABLE);
        int themeRes = getArguments().getInt(ARGS_THEME_RES, 0);

        MaterialAlertDialogBuilder alertDialogBuilder = new StrongAlertDialogBuilder(getActivity(), themeRes)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positiveButtonClicked();
                    }
                });

        // The negative button is only shown when a text for it is given
        if (negativeButton != null && negativeButton.length() > 0) {
            alertDialogBuilder.setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    negativeButtonClicked();
                }
            });
        }

        Dialog alertDialog = alertDialogBuilder.create();

        // One flag drives both back-press cancelling and cancelling on an outside touch; with
        // false the user can only leave through a button.
        alertDialog.setCancelable(cancelable);
        alertDialog.setCanceledOnTouchOutside(cancelable);

        return alertDialog;
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        buttonClickListener = listener;
    }

    private void positiveButtonClicked() {
        if (buttonClickListener != null) {
            buttonClickListener.onPositiveButtonClicked();
        }
    }

    private void negativeButtonClicked() {
        if (buttonClickListener != null) {
            buttonClickListener.onNegativeButtonClicked();
        }
    }

    /**
     * Treats any cancel as a negative answer, so a dismissal without a button reaches the listener
     * the same way as the negative button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        negativeButtonClicked();
    }

}
