/*
 * Shows a form for a bar's name and its weight in both kilograms and pounds, keeps the two weight
 * fields in step, and hands valid input to a CreateBarDialogInteractionListener. Two TextWatchers
 * convert whatever is typed in one weight field into the other. Focus listeners allow that
 * auto-fill only when the other field is empty at the focus change. Shared boolean flags stop each
 * watcher from re-entering itself when it rewrites its own text, and from writing back into the
 * field that just triggered it. Saving validates all three fields through getValidWeight and
 * getValidName before calling the listener.
 */
package io.sydarix.strong.common.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.formatters.WeightFormatter;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

public class CreateBarDialog extends DialogFragment {

    TextInputLayout barNameLayout;
    TextInputEditText barNameInput;
    TextInputLayout barKilogramsLayout;
    TextInputEditText barKilogramsInput;
    TextInputLayout barPoundsLayout;
    TextInputEditText barPoundsInput;
    Button cancelButton;
    Button saveButton;

    /**
     * When null, both buttons do nothing, and Save does not even validate.
     */
    private CreateBarDialogInteractionListener listener;
    /**
     * Set only while a watcher rewrites its own Editable, because s.replace fires afterTextChanged
     * again on the same field.
     */
    private boolean bypassKilogramsTextWatcher;
    private boolean bypassPoundsTextWatcher;
    /**
     * shouldInputToKilogramsField lets the pounds watcher write into the kg field, and
     * shouldInputToPoundsField does the reverse. Each watcher turns off the flag that points back
     * at its own field while it runs. That way the other watcher, which reacts synchronously to
     * setText, does not write back. The flag is turned on again at the end.
     */
    private boolean shouldInputToKilogramsField;
    private boolean shouldInputToPoundsField;

    public static CreateBarDialog getInstance() {
        return new CreateBarDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_create_bar, container, false);

        // Setup UI references
        barNameLayout = view.findViewById(R.id.bar_name_layout);
        barNameInput = view.findViewById(R.id.bar_name_input);
        barKilogramsLayout = view.findViewById(R.id.bar_kg_layout);
        barKilogramsInput = view.findViewById(R.id.bar_kilograms_input);
        barPoundsLayout = view.findViewById(R.id.bar_pounds_layout);
        barPoundsInput = view.findViewById(R.id.bar_pound_input);
        cancelButton = view.findViewById(R.id.negative_button);
        saveButton = view.findViewById(R.id.positive_button);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancelClicked();
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // All three checks run before the condition, so every invalid field shows its
                    // error at once rather than stopping at the first.
                    double barKilograms = getValidWeight(barKilogramsLayout);
                    double barPounds = getValidWeight(barPoundsLayout);
                    String barName = getValidName(barNameLayout);
                    // -1 is the failure value of getValidWeight and an empty string that of
                    // getValidName; for example 20 kg, 44 lb and a blank name arrive here as 20,
                    // 44 and "", and nothing is saved.
                    if (barKilograms != -1 && barPounds != -1 && !TextUtils.isEmpty(barName)) {
                        listener.onSaveClicked(barName, barKilograms, barPounds);
                    }
                }
            }
        });

        barKilogramsInput.addTextChangedListener(new TextWatcher() {

            private boolean isErasing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The span being replaced is non-empty for a deletion or an overwrite, so
                // isErasing becomes true. For example, removing the 5 from "25" gives start 1 and
                // count 1, while typing a new digit gives count 0 and false.
                CharSequence sequence = s.subSequence(start, start + count);
                isErasing = !TextUtils.isEmpty(sequence);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!bypassKilogramsTextWatcher) {
                    shouldInputToKilogramsField = false;
                    String input = s.toString();
                    // When a second separator is present, the first ',' or '.' is dropped, so
                    // "2.5." becomes "25."; the bypass flag keeps the replace call from running
                    // this logic again.
                    if (FormatterHelper.moreThanOneDecimalSeperator(input)) {
                        bypassKilogramsTextWatcher = true;
                        input = input.replaceFirst("[,.]", "");
                        s.replace(0, s.length(), input);
                        bypassKilogramsTextWatcher = false;
                    }
                    if (shouldInputToPoundsField) {
                        // Returning here also leaves shouldInputToKilogramsField off until the
                        // next kg edit or a focus change on the pounds field.
                        if (barPoundsInput.length() == 0 && isErasing) { // don't refill the lb field while erasing
                            return;
                        }
                        // parseableString may yield null, which is treated as zero; zero or a
                        // negative value clears the pounds field instead of showing a conversion.
                        String kilogramString = FormatterHelper.parseableString(barKilogramsInput.getText().toString());
                        double kilograms = 0d;
                        if (kilogramString != null) {
                            kilograms = Double.parseDouble(kilogramString);
                        }
                        if (kilograms > 0) {
                            // The pounds text comes from WeightFormatter for the US unit, so its
                            // rounding and format follow that class.
                            int unit = WeightUnit.WEIGHT_US.getValue();
                            WeightFormatter weightFormatter = WeightFormatter.getInstance();
                            String poundsString = weightFormatter.getKilogramsAsString(kilograms, unit, true);
                            barPoundsInput.setText(poundsString);
                        } else {
                            barPoundsInput.setText("");
                        }
                    }
                    // Turned back on only after setText on the pounds field has run its watcher,
                    // so that nested call saw the flag off and left the kg field alone.
                    shouldInputToKilogramsField = true;
                }
            }
        });
        barPoundsInput.addTextChangedListener(new TextWatcher() {

            private boolean isErasing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                CharSequence sequence = s.subSequence(start, start + count);
                isErasing = !TextUtils.isEmpty(sequence);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!bypassPoundsTextWatcher) {
                    shouldInputToPoundsField = false;
                    String input = s.toString();
                    if (FormatterHelper.moreThanOneDecimalSeperator(input)) {
                        bypassPoundsTextWatcher = true;
                        input = input.replaceFirst("[,.]", "");
                        s.replace(0, s.length(), input);
                        bypassPoundsTextWatcher = false;
                    }
                    // Mirror of the kg watcher: pounds are converted with WeightFormatter for the
                    // metric unit and written into the kg field only while
                    // shouldInputToKilogramsField is on.
                    if (shouldInputToKilogramsField) {
                        if (barKilogramsInput.length() == 0 && isErasing) { // don't refill the kg field while erasing
                            return;
                        }
                        String pounds = FormatterHelper.parseableString(barPoundsInput.getText().toString());
                        double poundsDouble = 0d;
                        if (pounds != null) {
                            poundsDouble = Double.parseDouble(pounds);
                        }
                        if (poundsDouble > 0) {
                            int unit = WeightUnit.WEIGHT_METRIC.getValue();
                            WeightFormatter weightFormatter = WeightFormatter.getInstance();
                            String kilogramsString = weightFormatter.getPoundsAsString(poundsDouble, unit);
                            barKilogramsInput.setText(kilogramsString);
                        } else {
                            barKilogramsInput.setText("");
                        }
                    }
                    shouldInputToPoundsField = true;
                }
            }
        });

        barKilogramsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Fires on both gaining and losing focus; auto-fill into pounds is enabled only if
                // the pounds field is empty at that moment, so a value the user typed there is not
                // overwritten.
                shouldInputToPoundsField = barPoundsInput.length() == 0;
            }
        });
        // Same rule for the reverse direction, based on whether the kg field is empty.
        barPoundsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                shouldInputToKilogramsField = TextUtils.isEmpty(barKilogramsInput.getText());
            }
        });

        // Called from onCreateView, which runs after onCreateDialog has made the dialog and before
        // DialogFragment sets this view as its content. Window features have to be requested
        // before that point.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * @param layout TextInputLayout to check
     * @return -1 if the weight is missing, unparseable or not above zero, and the weight otherwise.
     */
    private double getValidWeight(TextInputLayout layout) {
        // parseableString may return null; Double.parseDouble throws on null and on unparseable
        // text, and both cases fall into the catch.
        String weightText = FormatterHelper.parseableString(layout.getEditText().getText().toString());
        try {
            double weight = Double.parseDouble(weightText);
            // Zero and negative weights are rejected with their own message, separate from the
            // missing-value message.
            if (weight <= 0) {
                layout.setError(getString(R.string.create_bar__error_less_than_zero));
                return -1d;
            } else {
                // An empty error clears any message left from an earlier failed save.
                layout.setError("");
                return weight;
            }
        } catch (Exception e) {
            // The layout's id picks between the kg and the lb wording, so any other layout passed
            // here gets the lb message.
            if (layout.getId() == R.id.bar_kg_layout) {
                layout.setError(getString(R.string.create_bar__error_empty_kg));
            } else {
                layout.setError(getString(R.string.create_bar__error_empty_lb));
            }
            return -1d;
        }
    }

    /**
     * @param layout TextInputLayout to check
     * @return the text if valid, empty non-null string otherwise.
     */
    private String getValidName(TextInputLayout layout) {
        CharSequence name = layout.getEditText().getText();
        // Only the length is checked, so a name made only of spaces passes.
        if (TextUtils.isEmpty(name)) {
            layout.setError(getString(R.string.create_bar__error_empty_name));
            return "";
        } else {
            layout.setError("");
            return name.toString();
        }
    }

    public void setListener(CreateBarDialogInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog themed with the app's stored theme; its content comes from onCreateView
        // rather than a builder.
        return new Dialog(getContext(), SharedPreferencesHelper.getApplicationTheme(getContext()).fragmentDialogTheme);
    }

    public interface CreateBarDialogInteractionListener {
        void onSaveClicked(String name, double kilograms, double lb);

        void onCancelClicked();
    }

}
