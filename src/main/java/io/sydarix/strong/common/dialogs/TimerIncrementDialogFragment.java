/*
 * Lets the user pick a timer increment of 5, 15 or 30 seconds from a single-choice list and passes
 * the chosen number of seconds to a listener when the positive button is pressed. The factory
 * stores the title, the button text and the current increment in the arguments. onCreateDialog
 * maps the increment to a list index, each row tap updates chosenItem, and the button click maps
 * that index back to seconds. Index and seconds stay in step only while getSelectableItems and
 * both mapping methods list the same three values in the same order.
 */
package io.sydarix.strong.common.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import io.sydarix.strong.ui.StrongAlertDialogBuilder;

public class TimerIncrementDialogFragment extends DialogFragment {

    private static final String ARGS_TITLE = "title_for_alert_dialog";
    private static final String ARGS_POSITIVE_BUTTON = "positive_button_text";
    private static final String ARGS_INCREMENT_VALUE = "increment_value";

    /**
     * Index of the checked row, from 0 to 2. It is seeded from the argument and overwritten on
     * each row tap, so the button reports the last tap, or the initial selection if there was
     * none.
     */
    private int chosenItem;
    private ButtonClickListener buttonClickListener;

    /**
     * Single-choice dialog with one positive button. {@link ButtonClickListener}
     *
     * @param title             title of the alert dialog
     * @param positiveButtonTxt positive button text
     * @param incrementValue    currently selected increment in seconds
     * @return dialog fragment instance
     */
    public static TimerIncrementDialogFragment getInstance(String title, String positiveButtonTxt, int incrementValue) {
        TimerIncrementDialogFragment fragment = new TimerIncrementDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_POSITIVE_BUTTON, positiveButtonTxt);
        args.putInt(ARGS_INCREMENT_VALUE, incrementValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String title = getArguments().getString(ARGS_TITLE);
        String positiveButton = getArguments().getString(ARGS_POSITIVE_BUTTON);
        int incrementValue = getArguments().getInt(ARGS_INCREMENT_VALUE);
        chosenItem = getCurrentItemFromIncrementValue(incrementValue);


        return new StrongAlertDialogBuilder(getActivity())
                .setTitle(title)
                .setSingleChoiceItems(getSelectableItems(), getCurrentItemFromIncrementValue(incrementValue), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        chosenItem = i;
                    }
                })
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        buttonClicked(getIncrementValueFromCheckedItem(chosenItem));
                    }
                })
                .create();
    }

    /**
     * Without a listener the selection is dropped.
     */
    private void buttonClicked(int value) {
        if (buttonClickListener != null) {
            buttonClickListener.onButtonClicked(value);
        }
    }


    /**
     * Inverse of getCurrentItemFromIncrementValue: 0 gives 5, 1 gives 15, and any other index
     * gives 30.
     */
    private int getIncrementValueFromCheckedItem(int item) {
        if (item == 0) {
            return 5;
        } else if (item == 1) {
            return 15;
        } else {
            return 30;
        }
    }

    /**
     * Any increment other than 5 or 15, for example 10 or 0, falls to index 2, so the 30s row
     * shows as checked.
     */
    private int getCurrentItemFromIncrementValue(int incrementValue) {
        if (incrementValue == 5) {
            return 0;
        } else if (incrementValue == 15) {
            return 1;
        } else {
            return 2;
        }
    }

    private CharSequence[] getSelectableItems() {
        return new CharSequence[]{"5s", "15s", "30s"};
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener {
        public void onButtonClicked(int value);
    }
}
