/*
 * Shows a single-choice list and tells the listener about each tap as it happens, then again when
 * the positive button confirms. The starting index comes from the arguments. selectedItem tracks
 * the latest tap, and onConfirm reports that last value. If nothing is tapped, the starting index
 * is reported.
 */
package io.sydarix.strong.common.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import io.sydarix.strong.ui.StrongAlertDialogBuilder;

public class SingleChoiceDialogFragment extends DialogFragment {

    private static final String ARGS_LIST_ELEMENTS = "array_elements";
    private static final String ARGS_POSITIVE_BUTTON = "positive_button_text";
    private static final String ARGS_SELECTED_ITEM = "selected_item";
    private static final String ARGS_TITLE = "title_for_alert_dialog";


    /**
     * Starts at the index from the arguments and is replaced on every tap. Its value at confirm
     * time is what onConfirm receives.
     */
    private int selectedItem;
    private SingleItemSelectedListener singleItemSelectedListener;

    public static SingleChoiceDialogFragment getInstance(String title, String positiveButtonText, final String[] elements, int selected) {
        SingleChoiceDialogFragment singleChoiceDialogFragment = new SingleChoiceDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_POSITIVE_BUTTON, positiveButtonText);
        args.putStringArray(ARGS_LIST_ELEMENTS, elements);
        args.putInt(ARGS_SELECTED_ITEM, selected);
        singleChoiceDialogFragment.setArguments(args);

        return singleChoiceDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String title = getArguments().getString(ARGS_TITLE);
        String positiveButtonText = getArguments().getString(ARGS_POSITIVE_BUTTON);
        String[] listElements = getArguments().getStringArray(ARGS_LIST_ELEMENTS);
        // getInt returns 0 when the key is missing, so the first item is checked. Passing -1
        // leaves no item checked, and that -1 is also what onConfirm reports without a tap.
        selectedItem = getArguments().getInt(ARGS_SELECTED_ITEM);

        // Use the Builder class for convenient dialog construction
        return new StrongAlertDialogBuilder(getActivity())
                .setTitle(title)
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    // onConfirm runs before dismiss, so the listener gets the last tapped index
                    // while the fragment is still showing.
                    public void onClick(DialogInterface dialog, int id) {
                        onConfirm();
                        dismiss();
                    }
                })
                .setSingleChoiceItems(listElements, selectedItem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The index is stored before the listener is called, so a later confirm
                        // reports the same value the listener just received.
                        selectedItem = which;
                        onSingleItemSelected();
                    }
                })
                .create();
    }

    public void setOnSingleItemSelectedListener(SingleItemSelectedListener singleItemSelectedListener) {
        this.singleItemSelectedListener = singleItemSelectedListener;
    }

    private void onSingleItemSelected() {
        if (singleItemSelectedListener != null) {
            singleItemSelectedListener.onListItemSelected(selectedItem);
        }
    }

    private void onConfirm() {
        if (singleItemSelectedListener != null) {
            singleItemSelectedListener.onConfirm(selectedItem);
        }
    }

    /**
     * onListItemSelected fires on every tap. onConfirm fires once, only from the positive button.
     */
    public interface SingleItemSelectedListener {
        void onConfirm(int selectedItem);
        void onListItemSelected(int selectedItem);
    }
}
