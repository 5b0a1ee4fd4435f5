/*
 * Shows a custom-layout dialog with a title, a message, an email field and two buttons, and passes
 * an email on only when it passes LoginHelper.validEmail. The factory stores all texts in the
 * arguments and sets a no-title dark style. onCreateView inflates the layout, fills in the texts,
 * wires both buttons to onClick and makes the dialog non-cancelable. onClick sends a negative
 * click straight through. On a positive click it trims and lower-cases the input, then either
 * hands it to the listener or shows an invalid-email error under the field.
 */
package io.sydarix.strong.common.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.intro.LoginHelper;

public class ValidEmailInputDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARGS_TITLE = "title_for_alert_dialog";
    private static final String ARGS_MESSAGE = "message_for_alert_dialog";
    private static final String ARGS_POSITIVE_BUTTON = "positive_button_text";
    private static final String ARGS_NEGATIVE_BUTTON = "negative_button_text";
    private static final String ARGS_ERROR_MESSAGE = "error_message";

    private OnButtonsClickListener onButtonsClickListener;

    /**
     * View references filled in by onCreateView; they are null before the view is created.
     */
    Button negativeButton;
    Button positiveButton;
    TextView titleField;
    TextView messageField;
    TextInputEditText emailInput;
    TextInputLayout textInputLayout;

    public static ValidEmailInputDialogFragment getInstance(String title, String message, String positiveButtonTxt,
                                                            String negativeButtonTxt, String errorText) {
        ValidEmailInputDialogFragment fragment = new ValidEmailInputDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_MESSAGE, message);
        args.putString(ARGS_POSITIVE_BUTTON, positiveButtonTxt);
        args.putString(ARGS_NEGATIVE_BUTTON, negativeButtonTxt);
        args.putString(ARGS_ERROR_MESSAGE, errorText);

        // STYLE_NO_TITLE keeps the framework title bar off, since the layout has its own title
        // field.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Dark);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_valid_email_input, container, false);
        titleField = (TextView) view.findViewById(R.id.title_field);
        messageField = (TextView) view.findViewById(R.id.message_field);
        textInputLayout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
        emailInput = (TextInputEditText) view.findViewById(R.id.email_input);
        negativeButton = (Button) view.findViewById(R.id.negative_button);
        positiveButton = (Button) view.findViewById(R.id.positive_button);
        setText(getArguments());
        setOnClickListeners();
        // Outside touches and the back key no longer close the dialog, and the fragment itself
        // does not dismiss on either button click.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Moving focus from the email field to the title keeps the field from taking focus when
        // the dialog opens.
        emailInput.clearFocus();
        titleField.requestFocus();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    private void setOnClickListeners() {
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }

    private void setText(Bundle args) {
        String title = args.getString(ARGS_TITLE);
        String message = args.getString(ARGS_MESSAGE);
        String positiveButton = args.getString(ARGS_POSITIVE_BUTTON);
        String negativeButton = args.getString(ARGS_NEGATIVE_BUTTON);
        String errorMessage = args.getString(ARGS_ERROR_MESSAGE);

        titleField.setText(title);
        messageField.setText(message);
        this.positiveButton.setText(positiveButton);
        this.negativeButton.setText(negativeButton);

        // A null or empty error text leaves the field without an error; otherwise the error shows
        // before any input.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            textInputLayout.setError(errorMessage);
        }
    }


    public void setOnButtonsClickListener(OnButtonsClickListener callback) {
        this.onButtonsClickListener = callback;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.negative_button) {
            if (onButtonsClickListener != null) {
                onButtonsClickListener.onNegativeButtonClickListener();
            }
        } else if (id == R.id.positive_button) {
            // Without a listener neither button does anything, and the email is not validated.
            if (onButtonsClickListener != null) {
                // Whitespace is trimmed and letters are lower-cased before validation, and the
                // listener receives that normalized string.
                String emailInputStr = emailInput.getText().toString().trim().toLowerCase();
                if (LoginHelper.validEmail(emailInputStr)) {
                    onButtonsClickListener.onPositiveButtonClickListener(emailInputStr);
                } else {
                    // The error stays on the field; a later valid click does not clear it here.
                    textInputLayout.setError(getActivity().getString(R.string.all__error_email_invalid));
                }
            }
        }

    }

    public interface OnButtonsClickListener {
        public void onNegativeButtonClickListener();

        public void onPositiveButtonClickListener(String email);

    }


}
