/*
 * Shows an alert dialog with a single text field, prefilled with a given name, and passes the
 * field's text to a ButtonClickListener when the positive button is pressed. As in the plain alert
 * fragment, all text and the cancelable flag travel in the arguments Bundle, written by
 * getInstance and read back in onCreateDialog. The listener is kept only in a field. The negative
 * button reports onNegativeButtonClicked, but a cancel by back press or outside touch is not
 * reported, since onCancel is not overridden here.
 */
package io.sydarix.strong.common.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.StrongAlertDialogBuilder;

public class EditTextDialogFragment extends DialogFragment {


    private static final String ARGS_TITLE = "title_for_alert_dialog";
    private static final String ARGS_MESSAGE = "message_for_alert_dialog";
    private static final String ARGS_POSITIVE_BUTTON = "positive_button_text";
    private static final String ARGS_NEGATIVE_BUTTON = "negative_button_text";
    private static final String ARGS_CANCELABLE = "cancelable_on_touch_outside";
    /**
     * Holds the text put into the field at start; when it is null, no text is set.
     */
    private static final String ARGS_ROUTINE_NAME = "routine_name";

    private ButtonClickListener buttonClickListener;

    public interface ButtonClickListener {

        void onPositiveButtonClicked(String text);

        void onNegativeButtonClicked();

    }

    public static EditTextDialogFragment getInstance(String title, String message, String positiveButtonText,
                                                     String negativeButtonText, String workoutName, boolean cancelOnTouchOutside) {
        EditTextDialogFragment alertFragment = new EditTextDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_TITLE, title);
        bundle.putString(ARGS_MESSAGE, message);
        bundle.putString(ARGS_POSITIVE_BUTTON, positiveButtonText);
        bundle.putString(ARGS_NEGATIVE_BUTTON, negativeButtonText);
        bundle.putString(ARGS_ROUTINE_NAME, workoutName);
        bundle.putBoolean(ARGS_CANCELABLE, cancelOnTouchOutside);
        alertFragment.setArguments(bundle);
        return alertFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString(ARGS_TITLE);
        String message = getArguments().getString(ARGS_MESSAGE);
        String positiveButton = getArguments().getString(ARGS_POSITIVE_BUTTON);
        String negativeButton = getArguments().getString(ARGS_NEGATIVE_BUTTON);
        String workoutName = getArguments().getString(ARGS_ROUTINE_NAME);
        boolean cancelable = getArguments().getBoolean(ARGS_CANCELABLE);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.edittext_dialog, null);
        // Declared final so the positive button's click handler can read it later.
        final EditText routineNameEditText = dialogView.findViewById(R.id.routine_name_field);

        if (workoutName != null) {
            routineNameEditText.setText(workoutName);
            // Moving the selection to the end puts the cursor after the prefilled name, for
            // example after the 9th character for "Leg day A".
            routineNameEditText.setSelection(workoutName.length());
        }

        AlertDialog alertDialog = new StrongAlertDialogBuilder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setView(dialogView)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read at click time, not when the dialog was built, and is
                        // passed on unchecked, so it may be empty.
                        String newRoutineName = routineNameEditText.getText().toString();
                        positiveButtonClicked(newRoutineName);
                    }
                })
                .setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        negativeButtonClicked();
                    }
                }).create();
        // One flag controls both back-press and outside-touch cancelling.
        alertDialog.setCancelable(cancelable);
        alertDialog.setCanceledOnTouchOutside(cancelable);

        return alertDialog;
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        buttonClickListener = listener;
    }

    private void positiveButtonClicked(String text) {
        if (buttonClickListener != null) {
            buttonClickListener.onPositiveButtonClicked(text);
        }
    }

    private void negativeButtonClicked() {
        if (buttonClickListener != null) {
            buttonClickListener.onNegativeButtonClicked();
        }
    }

}
