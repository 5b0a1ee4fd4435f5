/*
 * Base dialog for entering or editing one measurement value with a date. It shows no title and
 * cannot be dismissed by an outside tap or the back key. Subclasses supply argument unpacking, the
 * unit label, the text of an existing value and parsing of typed text. The base reads the
 * measurement type, value and date from the arguments, switches to edit mode when a value was
 * passed, keeps at most one decimal separator in the input and dispatches the four buttons. Save
 * or update results go to an OnButtonsClickListener together with the date in calendar, which the
 * date button edits through a DatePickerView.
 */
package io.sydarix.strong.common.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.Calendar;
import java.util.Date;

public abstract class LogMeasurementDialog extends DialogFragment implements View.OnClickListener {
    protected static final String ARGS_MEASUREMENT_TYPE_VALUE = "measurement_type_value_alert_dialog";
    protected static final String ARGS_CURRENT_VALUE = "args_current_value";
    protected static final String ARGS_CURRENT_DATE = "args_current_date";

    @BindView(R.id.title_field)
    TextView titleField;

    @BindView(R.id.date_button)
    Button dateButton;

    @BindView(R.id.value_input)
    EditText valueInput;

    @BindView(R.id.weight_unit_field)
    TextView weightUnitField;

    @BindView(R.id.delete_button)
    Button deleteButton;

    @BindView(R.id.negative_button)
    Button negativeButton;

    @BindView(R.id.positive_button)
    Button positiveButton;

    protected MeasurementType measurementType;

    /**
     * Holds the entry's date and time. It starts at the passed date or at now, and the date picker
     * changes only its year, month and day.
     */
    protected Calendar calendar;

    private Date currentDate;

    /**
     * Year of the starting date, kept for subclasses; it is not refreshed when the date changes.
     */
    protected int thisYear;

    /**
     * Value passed in the arguments, or -1 when none was given. That sentinel chooses between save
     * and update throughout.
     */
    protected double currentValue;

    private OnButtonsClickListener onButtonsClickListener;

    abstract String getCurrentValue();

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.log_measurement_dialog, container, false);
        ButterKnife.bind(this, view);
        final Bundle args = getArguments();

        // Subclass hook called before the base reads its own keys. The bundle must be present,
        // since it is used below without a null check.
        unboxArguments();
        measurementType = MeasurementType.ofValue(args.getInt(ARGS_MEASUREMENT_TYPE_VALUE));
        currentValue = args.getDouble(ARGS_CURRENT_VALUE, -1);
        currentDate = ((Date) args.getSerializable(ARGS_CURRENT_DATE));

        calendar = Calendar.getInstance();

        if (currentDate != null) {
            calendar.setTime(currentDate);
        }

        thisYear = calendar.get(Calendar.YEAR);

        // Edit mode is set up before the text watcher is added, so the prefilled value never
        // passes through the separator check.
        if (currentValue != -1) {
            setInEditMode();
        }

        initInputField();

        setText();
        setOnClickListeners();

        // Together these two calls keep the dialog open on outside taps and on the back key, so
        // only its buttons close it.
        getDialog().setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    private void setInEditMode() {
        deleteButton.setVisibility(View.VISIBLE);
        positiveButton.setText(getString(R.string.update));
        valueInput.setText(getCurrentValue());
        // Puts the cursor after the prefilled text.
        valueInput.setSelection(valueInput.getText().length());
    }

    /**
     * Makes sure in the input field don't contain more than one period or comma
     */
    private void initInputField() {
        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int i, final int i1, final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int i, final int i1, final int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                String value = editable.toString();
                if (FormatterHelper.moreThanOneDecimalSeperator(value)) {
                    value = value.replaceFirst("[,.]", "");
                    editable.replace(0, editable.length(), value);
                }
            }
        });
    }

    abstract void unboxArguments();

    private void setOnClickListeners() {
        deleteButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        dateButton.setOnClickListener(this);
    }

    private void setText() {
        final String title = measurementType.getName(getContext());
        final String unitString = getUnitString();
        titleField.setText(title);
        weightUnitField.setText(unitString);
        dateButton.setText(FormatterHelper.getShortDateFormat(calendar.getTime()));
    }

    abstract String getUnitString();

    @Override
    public void onClick(final View v) {
        // Delete and cancel close the dialog before notifying the listener, while save stays open
        // on invalid input.
        switch (v.getId()) {
            case R.id.date_button:
                showDatePickerDialog();
                break;
            case R.id.delete_button:
                dismiss();
                if (onButtonsClickListener != null) {
                    onButtonsClickListener.onDeleteClicked();
                }
                break;
            case R.id.negative_button:
                dismiss();
                if (onButtonsClickListener != null) {
                    onButtonsClickListener.onCancelClicked();
                }
                break;
            case R.id.positive_button:
                // With no listener the text is not parsed and the dialog simply closes.
                if (onButtonsClickListener != null) {
                    final String inputText = valueInput.getText().toString();
                    final Double formattedValue = getFormattedValue(inputText);
                    // A null from the subclass parser means the text is unusable; the toast
                    // appears and the dialog stays open for correction.
                    if (formattedValue == null) {
                        UIUtil.showToastShortCentered(getContext(), getString(R.string.error_log_measurement));
                    } else {
                        // The -1 sentinel picks the callback: a passed value means update, and no
                        // value means save.
                        if (currentValue != -1) {
                            onButtonsClickListener.onUpdateClicked(formattedValue, calendar.getTime());
                        } else {
                            onButtonsClickListener.onSaveClicked(formattedValue, calendar.getTime());
                        }
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }

    abstract Double getFormattedValue(String text);

    private void showDatePickerDialog() {
        DatePickerView datePickerView = new DatePickerView();
        Bundle bundle = new Bundle();
        // Calendar months are zero-based and are passed that way; the picker's callback feeds them
        // straight back into calendar.set.
        bundle.putInt("year_key", calendar.get(Calendar.YEAR));
        bundle.putInt("month_key", calendar.get(Calendar.MONTH));
        bundle.putInt("days_key", calendar.get(Calendar.DAY_OF_MONTH));
        datePickerView.setArguments(bundle);
        datePickerView.setOnDateChangeListener(new DatePickerView.OnDateChange() {
            @Override
            public void dateSet(final int year, final int month, final int days, final String date) {
                // Sets only year, month and day, so the time of day from the original date or from
                // opening is kept.
                calendar.set(year, month, days);
                dateButton.setText(FormatterHelper.getShortDateFormat(calendar.getTime()));
            }
        });
        // Shown through the child fragment manager, which ties it to this dialog.
        datePickerView.show(getChildFragmentManager(), "MeasurementDatePicker");
    }

    public void setOnButtonsClickListener(final OnButtonsClickListener onButtonsClickListener) {
        this.onButtonsClickListener = onButtonsClickListener;
    }

    public interface OnButtonsClickListener {
        void onSaveClicked(Double measurementValue, Date date);

        void onUpdateClicked(Double measurementValue, Date date);

        void onDeleteClicked();

        void onCancelClicked();
    }
}
