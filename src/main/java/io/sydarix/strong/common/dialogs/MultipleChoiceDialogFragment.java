/*
 * Shows a list where at most one item can be checked, and reports the choice as a boolean array
 * with the same length as the list. The initial array comes from the fragment arguments. Each tap
 * clears the array and sets the tapped index. Confirming passes that array to the listener and
 * then dismisses the dialog.
 */
package io.sydarix.strong.common.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import io.sydarix.strong.ui.StrongAlertDialogBuilder;

public class MultipleChoiceDialogFragment extends DialogFragment {

    private static final String ARGS_LIST_ELEMENTS = "array_elements";
    private static final String ARGS_POSITIVE_BUTTON = "positive_button_text";
    private static final String ARGS_SELECTED_LIST_ELEMENTS = "selected_elements";
    private static final String ARGS_TITLE = "title_for_alert_dialog";

    /**
     * Read again from the arguments each time the dialog is created. Taps change this array in
     * place.
     */
    private boolean[] chosenElements;
    private MultipleItemsSelectedListener multipleItemsSelectedListener;

    public static MultipleChoiceDialogFragment getInstance(String title, String positiveButtonText, final String[] elements, boolean[] selected) {
        MultipleChoiceDialogFragment multipleChoiceDialogFragment = new MultipleChoiceDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_POSITIVE_BUTTON, positiveButtonText);
        args.putStringArray(ARGS_LIST_ELEMENTS, elements);
        args.putBooleanArray(ARGS_SELECTED_LIST_ELEMENTS, selected);
        multipleChoiceDialogFragment.setArguments(args);

        return multipleChoiceDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String title = getArguments().getString(ARGS_TITLE);
        String positiveButtonText = getArguments().getString(ARGS_POSITIVE_BUTTON);
        final String[] listElements = getArguments().getStringArray(ARGS_LIST_ELEMENTS);
        chosenElements = getArguments().getBooleanArray(ARGS_SELECTED_LIST_ELEMENTS);

        // Use the Builder class for convenient dialog construction

        return new StrongAlertDialogBuilder(getActivity())
                .setTitle(title)
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The listener is called before dismiss, so it receives the array while
                        // the fragment is still showing.
                        onMultipleItemsSelected();
                        dismiss();
                    }
                })
                .setSingleChoiceItems(listElements, getChosenElement(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        clearChosenElements();
                        // The boolean array must be at least as long as the list, because the
                        // tapped index is written into it directly.
                        chosenElements[which] = true;
                    }
                })
                .create();
    }

    private void clearChosenElements() {
        for (int index = 0; index < chosenElements.length; index++) {
            chosenElements[index] = false;
        }
    }

    /**
     * Returns the index of the first true entry. With none true, returns -1 so that no item is
     * shown as checked, matching the all-false array reported on confirm.
     */
    private int getChosenElement() {
        for (int index = 0; index < chosenElements.length; index++) {
            if (chosenElements[index]) {
                return index;
            }
        }
        return -1;
    }

    /**
     * This listener is kept only in a field and is not stored in the arguments, so it must be set
     * again on a recreated fragment.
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
