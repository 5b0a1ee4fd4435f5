/*
 * Shows a list where any number of items can be checked, and reports the final state as a boolean
 * array when confirmed. The initial check states come from the array in the arguments. Each toggle
 * writes into that same array, and the positive button passes the array to the listener before
 * dismissing.
 */
package io.sydarix.strong.common.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import io.sydarix.strong.ui.StrongAlertDialogBuilder;

public class RealMultipleChoiceDialogFragment extends DialogFragment {

    private static final String ARGS_LIST_ELEMENTS = "array_elements";
    private static final String ARGS_POSITIVE_BUTTON = "positive_button_text";
    private static final String ARGS_SELECTED_LIST_ELEMENTS = "selected_elements";
    private static final String ARGS_TITLE = "title_for_alert_dialog";

    /**
     * Index i holds the checked state of list element i. It must have the same length as the list,
     * because the dialog uses it for the initial check marks and toggles write to it by index.
     */
    private boolean[] chosenElements;
    private MultipleItemsSelectedListener multipleItemsSelectedListener;

    public static RealMultipleChoiceDialogFragment getInstance(String title, String positiveButtonText, final String[] elements, boolean[] selected) {
        RealMultipleChoiceDialogFragment realMultipleChoiceDialogFragment = new RealMultipleChoiceDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_POSITIVE_BUTTON, positiveButtonText);
        args.putStringArray(ARGS_LIST_ELEMENTS, elements);
        args.putBooleanArray(ARGS_SELECTED_LIST_ELEMENTS, selected);
        realMultipleChoiceDialogFragment.setArguments(args);

        return realMultipleChoiceDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String title = getArguments().getString(ARGS_TITLE);
        String positiveButtonText = getArguments().getString(ARGS_POSITIVE_BUTTON);
        String[] listElements = getArguments().getStringArray(ARGS_LIST_ELEMENTS);
        // Read again from the arguments on each creation, so the check marks start from that
        // array.
        chosenElements = getArguments().getBooleanArray(ARGS_SELECTED_LIST_ELEMENTS);


        // Use the Builder class for convenient dialog construction
        return new StrongAlertDialogBuilder(getActivity())
                .setTitle(title)
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    // Only confirming reports the choice. Closing the dialog in any other way
                    // calls no listener.
                    public void onClick(DialogInterface dialog, int id) {
                        onMultipleItemsSelected();
                        dismiss();
                    }
                })
                .setMultiChoiceItems(listElements, chosenElements, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // For example, with initial [true, false] and a tap on item 1, the array
                        // becomes [true, true], and confirming reports that.
                        chosenElements[which] = isChecked;
                    }
                })
                .create();
    }

    /**
     * This listener is stored only in a field, so it must be set again after the fragment is
     * recreated.
     */
    public void setOnMultipleItemsChosenListener(MultipleItemsSelectedListener multipleItemsSelectedListener) {
        this.multipleItemsSelectedListener = multipleItemsSelectedListener;
    }

    private void onMultipleItemsSelected() {
        if (multipleItemsSelectedListener != null) {
            multipleItemsSelectedListener.onListItemsSelected(chosenElements);
        }
    }

    public interface MultipleItemsSelectedListener {
        void onListItemsSelected(boolean[] selectedItems);
    }
}
