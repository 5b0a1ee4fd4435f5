/*
 * Shows a custom dialog with a title, a message, and a number picker ranging from 0 to 21, plus
 * confirm and cancel buttons. getInstance packs the starting number and the texts into the
 * arguments. onCreateView reads them to fill the views and attach the click handlers. Results
 * reach the caller only through the OnNumberPickedListener set after creation. Confirm reports the
 * picker's current value, and cancel calls onCancel.
 */
package io.sydarix.strong.common.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.sydarix.strong.R;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

public class NumberPickerDialog extends DialogFragment {

    /**
     * These keys are used only within this class for writing and reading the arguments bundle.
     */
    private static String ARGS_NUMBER = "args_number";
    private static String ARGS_MESSAGE = "args_message";
    private static String ARGS_TITLE = "args_title";
    private static String ARGS_POSITIVE = "args_positive";
    private static String ARGS_NEGATIVE = "args_negative";
    private OnNumberPickedListener onNumberPickedListener;

    TextView titleField;
    TextView messageField;
    NumberPicker numberPicker;
    Button cancelButton;
    Button confirmButton;

    public static NumberPickerDialog getInstance(int currentNumber,
                                                 String title,
                                                 String message,
                                                 String positiveString,
                                                 String negativeString) {
        Bundle bundle = new Bundle();

        bundle.putInt(ARGS_NUMBER, currentNumber);
        bundle.putString(ARGS_TITLE, title);
        bundle.putString(ARGS_MESSAGE, message);
        bundle.putString(ARGS_POSITIVE, positiveString);
        bundle.putString(ARGS_NEGATIVE, negativeString);

        NumberPickerDialog dialog = new NumberPickerDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE leaves out the system title bar, since the layout has its own title view.
        // The theme follows the app theme stored in preferences.
        setStyle(DialogFragment.STYLE_NO_TITLE,
                SharedPreferencesHelper.getApplicationTheme(getContext()).fragmentDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_number_picker, container, false);
        titleField = (TextView) view.findViewById(R.id.title);
        messageField = (TextView) view.findViewById(R.id.message);
        numberPicker = (NumberPicker) view.findViewById(R.id.number_picker);
        cancelButton = (Button) view.findViewById(R.id.negative_button);
        confirmButton = (Button) view.findViewById(R.id.positive_button);

        Bundle arguments = getArguments();

        // Without arguments the views keep their layout defaults and no click handlers are
        // attached, so neither button does anything.
        if (arguments != null) {
            int currentNumber = arguments.getInt(ARGS_NUMBER);
            // The range is set before the value, so the starting number is placed within 0 to 21.
            initPickers(currentNumber);

            String title = arguments.getString(ARGS_TITLE);
            titleField.setText(title);

            String message = arguments.getString(ARGS_MESSAGE);
            messageField.setText(message);

            String positive = arguments.getString(ARGS_POSITIVE);
            confirmButton.setText(positive);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap is ignored while no listener is set, for example after the dialog
                    // is recreated. Neither button dismisses the dialog itself.
                    if (onNumberPickedListener != null) {
                        onNumberPickedListener.onNumberPicked(numberPicker.getValue());
                    }
                }
            });

            String negative = arguments.getString(ARGS_NEGATIVE);
            cancelButton.setText(negative);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel, like confirm, reaches the caller only through the listener and
                    // leaves dismissing to it.
                    if (onNumberPickedListener != null) {
                        onNumberPickedListener.onCancel();
                    }
                }
            });
        }

        return view;
    }

    private void initPickers(int currentNumber) {
        numberPicker.setMinValue(0);
        // Together with setMinValue(0), this gives 22 selectable values.
        numberPicker.setMaxValue(21);
        numberPicker.setValue(currentNumber);
    }

    public void setOnNumberPickedListener(OnNumberPickedListener onNumberPickedListener) {
        this.onNumberPickedListener = onNumberPickedListener;
    }

    public interface OnNumberPickedListener {
        void onNumberPicked(int number);

        void onCancel();
    }
}
