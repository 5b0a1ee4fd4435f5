/*
 * A generic dialog activity that asks for one number under a given title and returns it. The
 * number and title arrive as Intent extras. The input is prefilled only when the number is
 * positive. The confirm button is enabled only while the text parses to a nonzero value. On
 * confirm, the launching Intent is returned as the result with the value extra replaced by the
 * number typed. While the keyboard is shown, the dialog is lifted by half the keyboard height.
 */
package io.sydarix.strong.main.profile.widgets.nutrition.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.dialogs.StrongDialogActivity;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.util.formatters.FormatterHelper;

public class NumberChooserDialogActivity extends StrongDialogActivity implements View.OnClickListener {

    Button positiveButton;
    Button negativeButton;
    RelativeLayout layout;
    TextFieldView input;
    TextView titleField;
    /**
     * The same value key is used for the starting value and for the returned one.
     */
    public static final String INTENT_TITLE = "INTENT_TITLE";
    public static final String INTENT_VALUE = "INTENT_VALUE";


    public static Intent getIntent(Context context, float value, String title) {
        Intent intent = new Intent(context, NumberChooserDialogActivity.class);
        intent.putExtra(INTENT_VALUE, value);
        intent.putExtra(INTENT_TITLE,title);
        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // There is no injection here, unlike the macro dialog; everything it needs comes from the
        // Intent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.target_calories_activity_dialog);
        titleField = findViewById(R.id.title_field);
        input = findViewById(R.id.text_field_input);
        negativeButton = findViewById(R.id.negative_button);
        positiveButton = findViewById(R.id.positive_button);
        layout = findViewById(R.id.dialog);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        titleField.setText(getIntent().getStringExtra(INTENT_TITLE));
        // A missing value defaults to 0, which leaves the field empty and the button disabled.
        initInput(getIntent().getFloatExtra(INTENT_VALUE, 0f));
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible, int keyboardHeight) {
        // For example, an 800-pixel keyboard lifts the dialog by 400. Hiding the keyboard animates
        // it back to 0.
        final int offset = visible ? (-keyboardHeight / 2) : 0;

        layout.animate()
                .translationY(offset)
                .setDuration(getDuration())
                .setInterpolator(getInterpolator())
                .start();
    }

    private void initInput(float value) {
        // String.valueOf on a float always includes a decimal part, so 2500 is shown as "2500.0".
        if (value > 0f) input.setText(String.valueOf(value));
        positiveButton.setEnabled(value > 0f);
        input.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Nothing to do
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                final String sFormat =  FormatterHelper.parseableString(s.toString());
                // An empty field, a null from parseableString, or a value of 0 all disable the
                // button. Any other value the formatter yields enables it.
                positiveButton.setEnabled(s.length() > 0 && sFormat != null && Float.parseFloat(sFormat) != 0f);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing to do
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.positive_button) {
            // The launching Intent, which still carries the title, is reused as the result. Its
            // value extra is overwritten with the parsed input.
            setResult(RESULT_OK, getIntent().putExtra(INTENT_VALUE,
                    Float.parseFloat(FormatterHelper.parseableString(input.getText().toString()))));
        }
        finish();
    }
}
