/*
 * Shows a single-choice list of bar names in an AlertDialog and reports the picked index to a
 * listener when the positive button is pressed. getInstance packs the title, button text, names
 * and preselected index into the fragment arguments. onCreateDialog reads them back, seeds
 * chosenItem with the preselected index, updates it on each row tap and hands it to buttonClicked
 * on confirm. The listener is set through setButtonClickListener; if none is set, the choice is
 * dropped.
 */
package io.sydarix.strong.common.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class BarTypeChooserDialog extends DialogFragment {

    /**
     * Keys under which getInstance stores its parameters in the arguments bundle, read back in
     * onCreateDialog.
     */
    private static final String ARGS_TITLE = "title_for_alert_dialog";

    private static final String ARGS_POSITIVE_BUTTON_TEXT = "positive_button_text";

    private static final String ARGS_BAR_NAMES = "args_bar_names";

    private static final String ARGS_CURRENT_ITEM = "args_current_item";

    /**
     * Index of the checked row. It starts at the current item from the arguments and changes on
     * each tap, so confirming without tapping reports the original index.
     */
    private int chosenItem;

    private ButtonClickListener buttonClickListener;

    public static BarTypeChooserDialog getInstance(final String title,
                                                   final String positiveButtonText,
                                                   final CharSequence[] barNames,
                                                   final int currentItem) {
        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_POSITIVE_BUTTON_TEXT, positiveButtonText);
        args.putCharSequenceArray(ARGS_BAR_NAMES, barNames);
        args.putInt(ARGS_CURRENT_ITEM, currentItem);
        BarTypeChooserDialog dialog = new BarTypeChooserDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The arguments are read without a null check, so the dialog must be built through
        // getInstance.
        final Bundle args = getArguments();
        final String title = args.getString(ARGS_TITLE);
        final String positiveButtonText = args.getString(ARGS_POSITIVE_BUTTON_TEXT);
        final CharSequence[] barNames = args.getCharSequenceArray(ARGS_BAR_NAMES);
        chosenItem = args.getInt(ARGS_CURRENT_ITEM);

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setSingleChoiceItems(barNames, chosenItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        chosenItem = which;
                    }
                })
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        buttonClicked(chosenItem);
                    }
                })
                .create();
    }

    /**
     * Forwards the index only when a listener is set; otherwise the click only closes the dialog.
     */
    private void buttonClicked(final int chosenItem) {
        if (buttonClickListener != null) {
            buttonClickListener.onButtonClicked(chosenItem);
        }
    }

    public void setButtonClickListener(final ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener {
        void onButtonClicked(final int chosenItem);
    }
}
