/*
 * Shows a dialog-styled screen for entering one measurement value and its date, and returns the
 * result to the caller that launched it. Subclasses supply the unit label, the text for an
 * existing value, and the parsing of typed input. Subclasses can also read extra launch arguments
 * in unboxArguments. onCreate reads the launch extras and, when a current value was passed,
 * switches to edit mode with delete and update buttons. Each button click ends in setResult with
 * the launching intent, finish, the date picker, or an error toast.
 */
package io.sydarix.strong.common.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

import java.util.Calendar;
import java.util.Date;

public abstract class LogMeasurementDialogActivity extends StrongDialogActivity  implements View.OnClickListener {

    TextView titleField;
    Button dateButton;
    TextView unitView;
    TextFieldView valueInput;
    Button deleteButton;
    Button negativeButton;
    Button positiveButton;
    RelativeLayout layout;

    protected MeasurementType measurementType;
    /**
     * Holds -1 when no existing value was passed, which marks a new entry. Any other value,
     * including 0, puts the dialog in edit mode and later selects RESULT_UPDATED over
     * RESULT_SAVED.
     */
    protected double currentValue;
    protected Calendar calendar;
    protected int thisYear;
    private Date currentDate;

    /**
     * These negative codes differ from Android's RESULT_OK (-1) and RESULT_CANCELED (0), so the
     * caller can tell delete, save, update and cancel apart.
     */
    public static final int RESULT_DELETED = -2;
    public static final int RESULT_SAVED = -3;
    public static final int RESULT_UPDATED = -4;
    public static final String ARGS_MEASUREMENT_TYPE_VALUE = "measurement_type_value_alert_dialog";
    public static final String ARGS_CURRENT_VALUE = "args_current_value";
    public static final String ARGS_CURRENT_DATE = "args_current_date";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int dialogTheme = SharedPreferencesHelper.getApplicationTheme(this).activityDialogTheme;
        this.setTheme(dialogTheme);
        setShowDecimalPoint(true);

        setContentView(R.layout.log_measurement_activity_dialog);

        titleField = (TextView) findViewById(R.id.title_field);
        dateButton = (Button) findViewById(R.id.date_button);
        unitView = (TextView) findViewById(R.id.unit);
        valueInput = (TextFieldView) findViewById(R.id.value_input);
        deleteButton = (Button) findViewById(R.id.delete_button);
        negativeButton = (Button) findViewById(R.id.negative_button);
        positiveButton = (Button) findViewById(R.id.positive_button);
        layout = (RelativeLayout) findViewById(R.id.dialog);


        Bundle arguments = getIntent().getExtras();

        // Runs before setInEditMode and setText, because those call getUnitString and
        // getCurrentValue, which may depend on fields a subclass fills here.
        unboxArguments(arguments);

        measurementType = MeasurementType.ofValue(arguments.getInt(ARGS_MEASUREMENT_TYPE_VALUE));
        // A missing extra defaults to -1, which is the same as launching without an existing
        // value.
        currentValue = arguments.getDouble(ARGS_CURRENT_VALUE, -1);
        currentDate = (Date) arguments.getSerializable(ARGS_CURRENT_DATE);

        this.calendar = Calendar.getInstance();
        // With no date extra the calendar keeps the current moment, so a new entry defaults to
        // now.
        if (currentDate != null) {
            calendar.setTime(currentDate);
        }

        thisYear = calendar.get(Calendar.YEAR);

        if (currentValue != -1) {
            setInEditMode();
        }

        setText();
        setOnClickListeners();
    }

    void unboxArguments(Bundle arguments) { }

    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardVisible, int keyboardHeight) {
        // Moves the dialog up by half the keyboard height and back to 0 when it hides. For
        // example, a 600 px keyboard gives translationY -300.
        float newYPosition = 0;
        if (keyboardVisible) {
            newYPosition = -keyboardHeight / 2.0f;
        }
        layout.animate()
                .translationY(newYPosition)
                .setInterpolator(getInterpolator())
                .setDuration(getDuration())
                .start();
    }

    private void setInEditMode() {
        // The update label and the delete button appear only here. A new entry keeps the layout's
        // default positive text and delete visibility.
        deleteButton.setVisibility(View.VISIBLE);
        positiveButton.setText(getString(R.string.all__update));

        valueInput.setText(getCurrentValue());
    }

    private void setOnClickListeners() {
        deleteButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        dateButton.setOnClickListener(this);
    }

    private void setText() {
        String title = measurementType.getName(this);

        String unit = getUnitString();

        titleField.setText(title);
        unitView.setText(unit);

        dateButton.setText(FormatterHelper.getShortDateFormat(calendar.getTime()));
    }

    abstract String getUnitString();
    abstract String getCurrentValue();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delete_button) {
            // The unchanged launching intent goes back, so the caller gets its own extras (type,
            // value, date) to identify the entry to remove.
            setResult(RESULT_DELETED, getIntent());
            finish();

        } else if (id == R.id.positive_button) {
            // Each subclass returns null for input it cannot parse. The dialog then stays open
            // with a toast instead of returning a result.
            Double result = getFormattedValue(valueInput.getText().toString());

            if (result == null) {
                UIUtil.showToastShortCentered(this, getString(R.string.measurements__dialog_error_invalid));
            } else {
                // Reuses the launching intent, so the value and date extras are overwritten with
                // the new ones while any subclass extras remain.
                Intent data = getIntent();
                data.putExtra(ARGS_CURRENT_VALUE, result);
                data.putExtra(ARGS_CURRENT_DATE, calendar.getTime());

                if (currentValue != -1) {
                    setResult(RESULT_UPDATED, data);
                } else {
                    setResult(RESULT_SAVED, data);
                }

                finish();
            }

        } else if (id == R.id.negative_button) {
            // Finishes without setResult, so the caller receives Android's default
            // RESULT_CANCELED.
            finish();

        } else if (id == R.id.date_button) {
            showDatePickerDialog();
        }
    }

    private void showDatePickerDialog() {
        DatePickerView datePickerDialog = new DatePickerView();

        Bundle args = new Bundle();
        // The month comes from Calendar and is zero-based. For example, March is sent as 2.
        args.putInt("year_key", calendar.get(Calendar.YEAR));
        args.putInt("month_key", calendar.get(Calendar.MONTH));
        args.putInt("days_key", calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setArguments(args);

        datePickerDialog.setOnDateChangeListener((year, month, day, enabled) -> {
            // Only year, month and day change. The time of day from the original date or from
            // creation is kept.
            calendar.set(year, month, day);
            dateButton.setText(FormatterHelper.getShortDateFormat(calendar.getTime()));
            // Save stays enabled only while the chosen moment is not in the future. Picking today
            // keeps the earlier time of day, which is before now, so the button stays enabled.
            // Picking tomorrow disables it.
            positiveButton.setEnabled(System.currentTimeMillis() > calendar.getTimeInMillis());
        });
        datePickerDialog.show(getSupportFragmentManager(), "MeasurementDatePicker");
    }

    abstract Double getFormattedValue(String input);
}
